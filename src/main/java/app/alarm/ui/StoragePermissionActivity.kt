/*
 * Provides a base activity that sets up language, hidden system bars, night mode, task colour and
 * navigation bar colour on create and resume. Runtime permission requests all share request code
 * 100 and one stored callback, which onRequestPermissionsResult invokes with whether the first
 * permission was granted. onActivityResult handles storage folder picker results for request codes
 * 1008, 1003 and 1000. It compares the picked tree URI with the one expected for the path, takes a
 * persistable read and write grant on a match, and otherwise shows a toast. For code 1000 it also
 * reopens the picker. Companion helpers classify external storage tree URIs and tint menu icons.
 */
package app.alarm.ui

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.storage.PathUtils
import app.storage.StorageRoots
import app.theme.ThemeHelper
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.bumptech.glide.DialogHelpers
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import java.util.LinkedHashMap
import java.util.regex.Pattern

abstract class StoragePermissionActivity : AppCompatActivity() {
    /**
     * Holds at most one pending permission callback: each request replaces it, and onDestroy
     * clears it.
     */
    var permissionCallback: ((Boolean) -> Any?)? = null
    /**
     * While this is false, onResume sets the task description on every resume.
     */
    var taskDescriptionSet = false
    /**
     * Used as the path in every branch of onActivityResult.
     */
    val defaultPath = ""

    init {
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Every runtime permission request uses this code, and onRequestPermissionsResult ignores
     * results with any other code.
     */
    val permissionRequestCode = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val path: String = defaultPath
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            path.substring(9, 18)
        } catch (_: Exception) {
        }

        Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")

        // A grant is persisted only when the folder the user picked matches the tree URI built for
        // the path. Otherwise a message is shown and no permission is taken.
        if (requestCode == 1008) {
            if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
                val treeUri: Uri? = intent.getData()
                // The volume id becomes the part before the colon in the expected tree document
                // id.
                val volume: String = PathUtils.getVolumeId(this, path)
                val relativePath: String
                // The relative path drops the storage root and any slashes. If externalStoragePath
                // returned /storage/emulated/0, the path /storage/emulated/0/Music/ gives Music.
                // Otherwise the text after the volume id is used; substringAfter returns the whole
                // path when the id is absent.
                if (path.startsWith(ContextHelpers.externalStoragePath(this), false)) {
                    val withoutRoot: String = path.substring(ContextHelpers.externalStoragePath(this).length)
                    relativePath = withoutRoot.trim('/')
                } else {
                    relativePath = path.substringAfter(volume, path).trim('/')
                }
                // The expected id is volume:relative. The URIs are compared in full, so picking a
                // parent or a subfolder of the wanted folder does not match.
                val documentUri: Uri = DocumentsContract.buildTreeDocumentUri(
                    "com.android.externalstorage.documents",
                    (volume + ':') + relativePath
                )
                if (treeUri != documentUri) {
                    ContextHelpers.showToast(
                        this,
                        getString(R.string.please_grant_root_access_to_this_folder, path),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                val contentResolver: ContentResolver = getApplicationContext().getContentResolver()
                // A persistable grant keeps read and write access to the tree after the app
                // restarts.
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        } else if (requestCode == 1003) {
            if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
                val treeUri: Uri? = intent.getData()
                // For code 1003 the expected tree uses the path relative to the storage root that
                // StorageRoots picks for it.
                val treeDocumentUri: Uri = DocumentsContract.buildTreeDocumentUri(
                    "com.android.externalstorage.documents",
                    PathUtils.getVolumeId(this, path) + ':'
                            + PathUtils.relativePathOf(this, path, StorageRoots.getRootFor(this, path))
                )
                if (treeUri != treeDocumentUri) {
                    // A readable form of the path is built for the toast. When the parent is "/",
                    // the storage root is prefixed. Otherwise the first occurrence of the parent
                    // is replaced by the root: for /a/b/c with parent /a and root SD, the result
                    // is SD/b/c. If the parent is not found, the trimmed path is shown as it is.
                    val resolvedPath: String = PathUtils.resolvedPath(
                        this,
                        path,
                        StorageRoots.getRootFor(this, path)
                    )
                    val trimmedPath: String = resolvedPath.trimEnd('/')
                    val parentOf: String = PathUtils.parentOf(this, resolvedPath)
                    val shownPath: String
                    if (parentOf == "/") {
                        shownPath = PathUtils.getStorageRoot(this, parentOf) + "/" +
                            trimmedPath
                    } else {
                        val storageRoot = PathUtils.getStorageRoot(this, parentOf)
                        val indexOf: Int = trimmedPath.indexOf(parentOf)
                        shownPath = if (indexOf >= 0) {
                            trimmedPath.replaceRange(
                                indexOf,
                                parentOf.length + indexOf,
                                storageRoot
                            )
                        } else {
                            trimmedPath
                        }
                    }
                    ContextHelpers.showToast(
                        this,
                        getString(R.string.please_grant_root_access_to_this_folder, shownPath),
                        Toast.LENGTH_SHORT
                    )
                    return
                }
                val contentResolver: ContentResolver = getApplicationContext().getContentResolver()
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            val treeUri: Uri = intent.getData()!!
            // For OTG and SD paths the tree must come from the external storage provider, must not
            // be primary and must point under Android. For any other path it must be primary and
            // under Android.
            if (if (PathUtils.isOtgPath(this, path))
                    "com.android.externalstorage.documents" == treeUri.getAuthority() && (!Companion.isPrimaryStorageTreeUri(
                        treeUri
                    )) && Companion.isAndroidDataTreeUri(treeUri)
                else if (PathUtils.isSdPath(this, path))
                    "com.android.externalstorage.documents" == treeUri.getAuthority() && (!Companion.isPrimaryStorageTreeUri(
                        treeUri
                    )) && Companion.isAndroidDataTreeUri(treeUri)
                else Companion.isPrimaryStorageTreeUri(treeUri) && Companion.isAndroidDataTreeUri(
                    treeUri
                )
            ) {

                val dataString: String? = intent.getDataString()

                val otgTreeUriPref: String =
                    ContextHelpers.themePreferences(this).mSharedPrefs.getString("otg_tree_uri_2", "")!!
                // The picked URI must differ from both stored general tree URIs. If it equals
                // either one, control goes to the toast below and nothing is stored.
                if (dataString != otgTreeUriPref) {
                    val dataString2: String? = intent.getDataString()
                    val treeUriPref: String =
                        ContextHelpers.themePreferences(this).mSharedPrefs.getString("tree_uri_2", "")!!
                    if (dataString2 != treeUriPref) {
                        val treeUri2: Uri? = intent.getData()
                        val uriString: String = treeUri2.toString()
                        // The URI is saved under a key chosen by storage type. A path that is not
                        // an Android data path is saved under that type's obb key.
                        if (PathUtils.isOtgPath(this, path)) {
                            if (PathUtils.isAndroidDataPath(path)) {
                                ContextHelpers.themePreferences(this).mSharedPrefs.edit()
                                    .putString("otg_android_data_tree__uri_2", uriString).apply()
                            } else {
                                ContextHelpers.themePreferences(this).mSharedPrefs.edit()
                                    .putString("otg_android_obb_tree_uri_2", uriString).apply()
                            }
                        } else if (PathUtils.isSdPath(this, path)) {
                            if (PathUtils.isAndroidDataPath(path)) {
                                ContextHelpers.themePreferences(this).mSharedPrefs.edit()
                                    .putString("sd_android_data_tree_uri_2", uriString).apply()
                            } else {
                                ContextHelpers.themePreferences(this).mSharedPrefs.edit()
                                    .putString("sd_android_obb_tree_uri_2", uriString).apply()
                            }
                        } else if (PathUtils.isAndroidDataPath(path)) {
                            ContextHelpers.themePreferences(this).mSharedPrefs.edit()
                                .putString("primary_android_data_tree_uri_2", uriString).apply()
                        } else {
                            ContextHelpers.themePreferences(this).mSharedPrefs.edit()
                                .putString("primary_android_obb_tree_uri_2", uriString).apply()
                        }
                        val contentResolver2: ContentResolver =
                            getApplicationContext().getContentResolver()
                        contentResolver2.takePersistableUriPermission(
                            treeUri2!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        // Returning here skips the toast below, so the user sees nothing after a
                        // successful grant.
                        return
                    }
                }
                ContextHelpers.showToast(
                    this,
                    getString(R.string.please_grant_root_access_to_this_folder, PathUtils.getVolumePath(this, path)), Toast.LENGTH_SHORT
                )
                return
            }
            // The tree failed the check, so the picker is opened again with the same request code.
            // This repeats until a fitting folder is picked or the user backs out, since a result
            // that is not OK does not enter this branch.
            ContextHelpers.showToast(
                this,
                getString(R.string.please_grant_root_access_to_this_folder, PathUtils.getVolumePath(this, path)), Toast.LENGTH_SHORT
            )
            val openTreeIntent: Intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
            // A starting folder is supplied only on Android 11 (R) and later; on older versions
            // the picker opens at its default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val volumePath = PathUtils.getVolumePath(this, path)
                val volumeId = PathUtils.getVolumeId(this, volumePath)
                val relativePath: String
                if (volumePath.startsWith(ContextHelpers.externalStoragePath(this), false)) {
                    val withoutRoot: String = volumePath.substring(ContextHelpers.externalStoragePath(this).length)
                    relativePath = withoutRoot.trim('/')
                } else {
                    relativePath = volumePath.substringAfter(volumeId, volumePath).trim('/')
                }
                // Let the picker start at the folder that needs access
                val initialUri: Uri = DocumentsContract.buildDocumentUriUsingTree(
                    DocumentsContract.buildTreeDocumentUri(
                        "com.android.externalstorage.documents",
                        (volumeId + ':')
                    ),
                    (volumeId + ':') + relativePath
                )
                openTreeIntent.putExtra("android.provider.extra.INITIAL_URI", initialUri)
            }
            try {
                startActivityForResult(openTreeIntent, requestCode)
            } catch (e2: Exception) {
                // If starting the picker fails, for example because no activity handles the
                // intent, the error is shown instead.
                ContextHelpers.showError(this, e2)
            }
        }
    }

    /**
     * Marked final, so subclasses cannot change how configuration changes are handled; it only
     * passes the call on.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The saved language is applied before super.onCreate runs.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        super.onCreate(savedInstanceState)
        val window = getWindow()
        val decorView = getWindow().getDecorView()
        val insetsController = WindowInsetsControllerCompat(window, decorView)
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Only the exact string "true" selects night mode; any other value, including null,
        // selects light mode for the whole app.
        if (ThemeHelper.getDarkThemeSetting(this) == "true") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // A permission result that arrives after the activity is destroyed finds no callback to
        // call.
        permissionCallback = null
    }

    public final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the activity after hiding the keyboard.
        if (item.getItemId() == android.R.id.home) {
            DialogHelpers.hideKeyboard(this)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers an empty grantResults, which is ignored like any other
        // request code. Only the first result is read, since each request asks for one permission.
        if (requestCode != this.permissionRequestCode || grantResults.size == 0) {
            return
        }
        val callback: ((Boolean) -> Any?)? = this.permissionCallback
        callback?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
    }

    public override fun onResume() {
        super.onResume()
        if (!this.taskDescriptionSet) {
            val color: Int
            // Dark mode uses the dark task colour. In light mode the inner check is false, so the
            // theme background colour is used.
            if (ContextHelpers.themePreferences(this).isDarkMode()) {
                color = getResources().getColor(R.color.dark_task_description)
            } else {
                color = if (ContextHelpers.themePreferences(this).isDarkMode()) {
                    getResources().getColor(R.color.dark_task_description, getTheme())
                } else {
                    ThemeHelper.getBackgroundColor(this)
                }
            }
            setTaskDescription(ActivityManager.TaskDescription(null, null, color))
        }
        // Runs on every resume, whether or not the task description was set.
        applyNavigationBarColor(ThemeHelper.getBackgroundColor(this))
    }

    public final fun requestPostNotifications(callback: (Boolean) -> Any?) {
        // The notification permission is a runtime permission only from Android 13 (TIRAMISU), so
        // older versions report it as granted at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Code 17 is turned into a permission name by ContextHelpers.permissionName.
            requestPermissionWithCallback(17, callback)
        } else {
            callback.invoke(true)
        }
    }

    public final fun requestPermissionWithCallback(code: Int, callback: (Boolean) -> Any?) {
        // Clearing first means that a permission which is already granted leaves no stored
        // callback, and any earlier pending callback is dropped.
        this.permissionCallback = null
        if (ContextCompat.checkSelfPermission(
                this,
                ContextHelpers.permissionName(this, code)
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // An already granted permission calls the callback right away, on the caller's thread.
            callback.invoke(true)
        } else {
            this.permissionCallback = callback
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(ContextHelpers.permissionName(this, code)),
                this.permissionRequestCode
            )
        }
    }

    public companion object {

        @JvmStatic
        public fun isAndroidDataTreeUri(uri: Uri): Boolean {
            if (("com.android.externalstorage.documents" == uri.getAuthority())) {
                // getTreeDocumentId expects a tree URI. The id matches when ":Android" appears
                // anywhere in it, as in primary:Android/data.
                val treeDocumentId: String = DocumentsContract.getTreeDocumentId(uri)

                return treeDocumentId.contains(":Android", false)
            }
            return false
        }

        @JvmStatic
        public fun isPrimaryStorageTreeUri(uri: Uri): Boolean {
            if (("com.android.externalstorage.documents" == uri.getAuthority())) {
                val treeDocumentId: String = DocumentsContract.getTreeDocumentId(uri)
                // Matches any tree id that contains "primary" anywhere, compared case-sensitively.
                return treeDocumentId.contains("primary", false)
            }
            return false
        }

        @JvmStatic
        public fun tintMenuIcons(activity: StoragePermissionActivity, menu: Menu?) {
            if (menu == null) {
                return
            }
            val color: Int = activity.getResources().getColor(R.color.menu_icon_color)
            // size is the last index, so an empty menu gives -1 and returns before the loop.
            val size: Int = menu.size() - 1
            if (size < 0) {
                return
            }
            for (i: Int in 0..size) {
                // An exception on one item is swallowed, so the remaining icons are still tinted.
                try {
                    val item: MenuItem? = menu.getItem(i)

                    if (item != null) {
                        val menuItemIcon: Drawable? = item.icon
                        if (menuItemIcon != null) {
                            menuItemIcon.setTint(color)
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    fun applyNavigationBarColor(color: Int) {
        window.navigationBarColor = color

        // Clear the light navigation bar flag
        val flags = window.decorView.systemUiVisibility
        // Only the light navigation bar bit is cleared, so the bar buttons are drawn light
        // whatever the colour; the other flags stay as they were.
        window.decorView.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }

    // Set by MainActivity.
    var isMainActivity = false

    /**
     * The grant result is passed as the first argument and null as the second.
     */
    fun runWhenAllowed(callback: (Any?, Any?) -> Unit) = requestPostNotifications { callback(it, null) }
}
