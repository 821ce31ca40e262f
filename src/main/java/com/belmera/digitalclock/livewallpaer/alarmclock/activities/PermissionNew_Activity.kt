/*
 * Runs a permission gate that sends the user to Home_Screen_Activity once the phone permissions
 * and the overlay permission are handled, and, on one device manufacturer, two app-op checks and a
 * one-time auto-start screen. onCreate applies the saved language and theme, then either leaves at
 * once when hasAllPermissions passes or attaches PermissionClickListener to the screen's views.
 * The request chain runs in a fixed order: phone permissions, then overlay, then
 * ensureXiaomiPermissions. onRequestPermissionsResult and onActivityResult re-enter that chain
 * after each system screen returns. AppHelpers.skipAppOpenAd is set to 1 before system screens
 * open and reset to 0 in navigateToHome, while the "AppPreferences" store carries the "IsGuide"
 * and auto-start flags.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import app.ads2.PermissionClickListener
import app.theme.ThemeHelper
import alarmui.DialogClickListener
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import android.Manifest
import android.app.AppOpsManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.AlarmClock
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type

import com.google.android.gms.internal.measurement.AppHelpers

import java.lang.reflect.Method
import java.util.Locale

class PermissionNew_Activity : AppCompatActivity() {
    lateinit var dialog : Dialog
    /**
     * Counts phone-permission denials in this activity instance only; it is not saved, so
     * recreating the activity starts again at 0. Reaching maxDeniedCount switches from re-asking
     * to the denied dialog.
     */
    var deniedCount = 0
    val maxDeniedCount = 2
    /**
     * Request codes that route results in onRequestPermissionsResult; the overlay code is also
     * passed to startActivityForResult, whose result arrives in onActivityResult instead.
     */
    val phonePermissionRequestCode = 1
    val settingsPermissionRequestCode = 2
    val overlayPermissionRequestCode = 3

    /**
     * Denial counter for the settingsPermissionRequestCode branch; at 2 that branch opens the
     * app's system details screen.
     */
    var settingsDeniedCount = 0
    val maxSettingsDeniedCount = 2

    /**
     * Passed when opening the auto-start screen; onActivityResult does not read request codes, so
     * this value only identifies the launch.
     */
    val AUTO_START_REQUEST_CODE = 1002



    lateinit var tvNext: TextView
    lateinit var main: RelativeLayout
    lateinit var tvPrivacyPolicy: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val language = AppHelpers.savedLanguage(this)
        Log.e("TAG", "setLocal: ]$language")

        // Apply language to baseContext
        val baseLocale = Locale(language)
        // Sets the JVM default locale and replaces the base context's configuration with a fresh
        // Configuration that carries only this locale.
        Locale.setDefault(baseLocale)
        val baseConfig = Configuration()
        baseConfig.locale = baseLocale
        baseContext.resources.updateConfiguration(baseConfig, baseContext.resources.displayMetrics)

        // Apply language to applicationContext
        val appContext = applicationContext
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = appContext.resources
        val configuration = resources.configuration
        // Unlike the base context step, this edits the application's existing configuration, so
        // other settings are kept, and it sets layout direction so right-to-left languages mirror
        // layouts.
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // Runs after both manual updates and before setContentView, so the inflated layout
        // resolves its strings with the saved language.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        setContentView(R.layout.activity_permission_n)

        // Hide the navigation bar
        val window = window
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(Type.navigationBars())
        // With this behavior, a swipe brings the hidden navigation bar back briefly instead of
        // showing it for good.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE


        val tvFirstLine = findViewById<View>(R.id.tvFirstLine)

        ViewCompat.setOnApplyWindowInsetsListener(tvFirstLine) { v, insets ->
            val systemBars = insets.getInsets(Type.systemBars())
            // Overwrites all four paddings of tvFirstLine with the system-bar insets, replacing
            // any padding from the layout XML; the insets are returned unconsumed so other views
            // still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }



        AppHelpers.logEvent(
            this@PermissionNew_Activity,
            "Megh1_Permission_Screen",
            "Megh1_Permission_Screen",
            "Megh1_Permission_Screen"
        )



        //theme (2 = dark, 1 = light)
        if (ThemeHelper.getDarkThemeSetting(this).equals("true", ignoreCase = true)) {
            // Only a value equal to "true" (case ignored) selects dark mode; any other string
            // selects light mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        tvNext = findViewById(R.id.tvNext)
        main = findViewById(R.id.main)
        val linear = findViewById<LinearLayout>(R.id.canNextGone)
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy)
        Log.d("MANNNN101", "jhgjvjsah----------"+hasAllPermissions())
        // Check if all permissions are already granted on app start
        if (hasAllPermissions()) {
            Log.d("NEMYYYY22", "Next")
            // navigateToHome finishes this activity, so no click listeners are attached on this
            // path.
            navigateToHome()
        }else{
            Log.d("NEMYYYY22", "Else")
            // The three views share one listener class, told apart by codes 0, 1 and 2; the denied
            // dialog later uses code 3.
            tvPrivacyPolicy.setOnClickListener(PermissionClickListener(this, 0))
            main.setOnClickListener(PermissionClickListener(this, 1))
            tvNext.setOnClickListener(PermissionClickListener(this, 2))
        }
}

    /**
     * Checks in order and stops at the first miss: the three phone permissions, overlay, then on
     * the matched manufacturer both app-op checks. Example: READ_PHONE_STATE granted but
     * CALL_PHONE denied returns false on the second item without reaching the overlay check.
     */
    fun hasAllPermissions(): Boolean {
        val phonePermissions = listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ANSWER_PHONE_CALLS
        )




        for (permission in phonePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MANNNN101", "aapeli nathi----------")
                return false
            }
        }

        if (!Settings.canDrawOverlays(this)) {
            Log.d("MANNNN101", "canDrawOverlays----------")
            return false
        }

        if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
            // A null result (reflection failed) counts as not enabled, while a failure in
            // canStartBackgroundActivity counts as granted.
            val isLockScreenPermissionEnabled = isShowOnLockScreenEnabled() ?: false
            val isBackgroundStartPermissionGranted = canStartBackgroundActivity(this)
            if (!isLockScreenPermissionEnabled || !isBackgroundStartPermissionGranted) {
                Log.d("PermissionCheck", "Xiaomi-specific permissions not granted")
                return false
            }
        }
        return true
    }



    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("BHUMIII101", "onRequestPermissionsResult: $requestCode")
        Log.d("BHUMIII101", "onRequestPermissionsResult: $permissions")
        Log.d("MANNNN101", "onRequestPermissionsResult#####: $grantResults")
        // Dispatches on the code passed to requestPermissions.
        when (requestCode) {
            phonePermissionRequestCode -> {
                if (allGranted(grantResults)) {
                    Log.d("MANNNN101", "treu: ")
                    // Once the phone permissions pass, the button text changes and the chain moves
                    // to the overlay step.
                    tvNext.setText(R.string.next)
                    checkAndRequestOverlayPermission()

                } else {
                    Log.e("MANNNN101", "length----------: ${grantResults.size}")

                    // Counted before the checks below, even for empty results. Example: first
                    // denial gives 1, below 2, so the request repeats; second denial gives 2 and,
                    // with a non-empty result array, shows the dialog. An empty array (interrupted
                    // request) does nothing further.
                    deniedCount++
                    if (deniedCount >= maxDeniedCount && grantResults.size > 0) {
                        AppHelpers.skipAppOpenAd=1
                        dialog = Dialog(this)
                        dialog.setContentView(R.layout.dialog_phone_permission_denied)
                        dialog.setCancelable(true)
                        // Transparent window background lets the layout's own shape show; the
                        // width is stretched to the full screen.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT)
                        val btnSettings = dialog.findViewById<TextView>(R.id.goToSettings)
                        btnSettings.setOnClickListener(PermissionClickListener(this, 3))
                        dialog.show()
                    } else if (grantResults.size==0){

                    } else {
                        checkAndRequestPhonePermissions()
                    }
                }
            }
            settingsPermissionRequestCode -> {
                if (!allGranted(grantResults)) {
                    settingsDeniedCount++
                    if (settingsDeniedCount >= maxSettingsDeniedCount) {
                        // After the second denial on this code, opens this app's details page in
                        // system settings.
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                }
            }
            overlayPermissionRequestCode -> { // Overlay Permission
                // Decides from canDrawOverlays, not from grantResults.
                if (Settings.canDrawOverlays(this)) {
                    ensureXiaomiPermissions()
                } else {
                    checkAndRequestOverlayPermission() // Keep requesting the overlay permission
                }
            }
        }
    }
    /**
     * Asks only for the permissions still missing; if none are missing it skips the system dialog
     * and moves straight to the overlay step.
     */
    fun checkAndRequestPhonePermissions() {
        val permissions = ArrayList<String>()

        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.CALL_PHONE)
        permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)

        val permissionsToRequest = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MANNNN101", "checkAndRequestPhonePermissions:================ $permission")
                // Example: with READ_PHONE_STATE already granted, the request carries only
                // CALL_PHONE and ANSWER_PHONE_CALLS.
                permissionsToRequest.add(permission)
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            Log.d("MANNNN101", "checkAndRequestPhonePermissions:1111111111 ")
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), phonePermissionRequestCode
            )
        } else {
            Log.d("MANNNN101", "checkAndRequestPhonePermissions:elseee ")
            checkAndRequestOverlayPermission()
        }
    }
    /**
     * Opens the system overlay screen for this package; on return onActivityResult re-checks
     * canDrawOverlays and continues. If overlay is already allowed, it goes straight to the next
     * step.
     */
    fun checkAndRequestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            AppHelpers.skipAppOpenAd=1
            Log.d("MANNNN101", "checkAndRequestOverlayPermission:---------------------2 ")
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, overlayPermissionRequestCode)
        } else {
            Log.d("MANNNN101", "checkAndRequestOverlayPermission:------------------3 ")
            ensureXiaomiPermissions()
        }
    }

    /**
     * Runs in two phases. The first opens the auto-start screen at most once per stored flag. The
     * second checks the two app-ops: if both pass it navigates home, unless the auto-start screen
     * was just opened; otherwise it shows a blocking dialog that leads to the permission editor.
     * Other manufacturers go straight home.
     */
    fun ensureXiaomiPermissions() {
        var autoStartOpened = false
        if ("xiaomi".equals(android.os.Build.MANUFACTURER, ignoreCase = true)) {
            AppHelpers.skipAppOpenAd=1
            val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
            val isAutoStartPermissionChecked = sharedPreferences.getBoolean("AutoStartPermissionChecked", false)

            Log.d("NEMIIII1", "isAutoStartPermissionChecked: $isAutoStartPermissionChecked")

            if (!isAutoStartPermissionChecked) {
                try {
                    val intent = Intent()
                    // Explicit component: if no such activity exists, startActivityForResult
                    // throws ActivityNotFoundException, caught below, and autoStartOpened stays
                    // false.
                    intent.component = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")

                    startActivityForResult(intent, AUTO_START_REQUEST_CODE)
                    autoStartOpened = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Please enable auto-start permission in settings.", Toast.LENGTH_SHORT).show()
                }
                // Written whether the launch worked or failed, so the auto-start screen is
                // attempted once and the toast path is never retried.
                sharedPreferences.edit().putBoolean("AutoStartPermissionChecked", true).apply()

                Log.d("NEMIIII1", "Auto-start permission dialog shown. Flag updated.")
            } else {
                Log.d("NEMIIII1", "Auto-start permission already checked. Skipping dialog.")
            }
        } else {
            Log.d("NEMIIII1", "Non-Xiaomi device. Proceeding to next step.")
        }

        // Same manufacturer test as above, written as a lowercase comparison.
        if ("xiaomi" == android.os.Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            val isLockScreenPermissionEnabled = isShowOnLockScreenEnabled() ?: false
            val isBackgroundStartPermissionGranted = canStartBackgroundActivity(this)

            Log.d("PermissionCheck", "isLockScreenPermissionEnabled: $isLockScreenPermissionEnabled")
            Log.d("PermissionCheck", "isBackgroundStartPermissionGranted: $isBackgroundStartPermissionGranted")

            // Check if all required permissions are already enabled
            if (isLockScreenPermissionEnabled && isBackgroundStartPermissionGranted) {
                Log.d("PermissionCheck", "All required permissions granted. Proceeding to next step.")
                // Right after the auto-start screen opens, its result brings the flow back here.
                if (!autoStartOpened) navigateToHome()
            } else {
                // Show a dialog that leads to the MIUI permission editor
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                intent.putExtra("extra_pkgname", packageName)

                val dialogView = layoutInflater.inflate(R.layout.alert_dialog_auto_start, null)
                val browserPermissionDialog = Dialog(this)
                browserPermissionDialog.setContentView(dialogView)
                // Not cancelable, so the user can leave it only through the exit view's listener,
                // which receives the dialog, this activity, the editor intent and code 2.
                browserPermissionDialog.setCancelable(false)

                dialogView.findViewById<TextView>(R.id.exit).setOnClickListener(DialogClickListener(browserPermissionDialog, this, intent,2))
                browserPermissionDialog.show()
            }
        } else {
            Log.d("Army", "Non xiaomi device")
            // Non-matching devices leave the chain here.
            navigateToHome()
        }
    }

    /**
     * Calls checkOpNoThrow(int, int, String) by reflection with op code 10020. Returns true only
     * for MODE_ALLOWED, false for any other mode, and null when the lookup or call throws; callers
     * turn null into false.
     */
    fun isShowOnLockScreenEnabled(): Boolean? {
        try {
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val packageName = packageName
            Log.d("PermissionCheck", "Checking SHOW_ON_LOCK_SCREEN permission for package: $packageName")

            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val mode = method.invoke(appOpsManager, 10020, Binder.getCallingUid(), packageName) as Int
            Log.d("PermissionCheck", "checkOpNoThrow result: $mode")

            if (mode == AppOpsManager.MODE_ALLOWED) {
                Log.d("PermissionCheck", "Permission to show on lock screen is enabled.")
                return true
            } else {
                Log.d("PermissionCheck", "Permission to show on lock screen is NOT enabled.")
                return false
            }
        } catch (e: Exception) {
            Log.e("PermissionCheck", "Error checking permission: ${e.localizedMessage}")
            return null
        }
    }
    /**
     * Same reflective checkOpNoThrow call with op code 10021 and this process's uid. Only
     * MODE_ALLOWED gives true; for example MODE_IGNORED (1) gives false.
     */
    fun canStartBackgroundActivity(context: Context): Boolean{
        return try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            Log.d("PermissionCheck", "AppOpsManager initialized successfully.")

            val method: Method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            Log.d("PermissionCheck", "Reflection method 'checkOpNoThrow' retrieved successfully.")

            val result = method.invoke(appOpsManager, 10021, Process.myUid(), context.packageName) as Int
            Log.d("PermissionCheck", "checkOpNoThrow invoked. Result: $result")

            if (result == AppOpsManager.MODE_ALLOWED) {
                Log.d("PermissionCheck", "Background start activity permission is granted.")
                true
            } else {
                Log.d("PermissionCheck", "Background start activity permission is NOT granted.")
                false
            }
        } catch (e: Exception) {
            // Log the failure and treat the permission as granted
            Log.d("Exception",e.toString())
            // A thrown exception returns true, so a failed check never blocks the flow.
            true
        }
    }




    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MANNNN101", "requestCode:--------------- $requestCode")

        if (Settings.canDrawOverlays(this)) {
            ensureXiaomiPermissions()
        }
    }
    /**
     * Clears skipAppOpenAd and stores IsGuide as false, then passes the launching intent's action
     * on to Home_Screen_Activity as tab extras. Show alarms opens tab 1, show timers tab 3, and
     * the stopwatch action tab 2 with its toggle flag, false if absent.
     */
    fun navigateToHome() {
        AppHelpers.skipAppOpenAd=0
        val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
        val editor : SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean("IsGuide", false)
        editor.apply()
        val intent = this.intent
        val action = intent.action

        when {
            AlarmClock.ACTION_SHOW_ALARMS == action -> {
                val launchAppIntent = Intent(this, Home_Screen_Activity::class.java).apply {
                    putExtra("open_tab", 1)
                }
                startActivity(launchAppIntent)
            }
            AlarmClock.ACTION_SHOW_TIMERS == action -> {
                val launchAppIntent = Intent(this, Home_Screen_Activity::class.java).apply {
                    putExtra("open_tab", 3)
                }
                startActivity(launchAppIntent)
            }
            "com.belmera.digitalclock.livewallpaer.alarmclock.TOGGLE_STOPWATCH" == action -> {
                val launchAppIntent = Intent(this, Home_Screen_Activity::class.java).apply {
                    putExtra("open_tab", 2)
                    putExtra("toggle_stopwatch", intent.getBooleanExtra("toggle_stopwatch", false))
                }
                startActivity(launchAppIntent)
            } else -> {
                    // The containsKey check keeps a missing extra from becoming tab 0; when
                    // present, open_tab is copied and timer_id defaults to -1.
                    if (intent.extras != null && intent.extras!!.containsKey("open_tab")) {
                        val launchAppIntent = Intent(this, Home_Screen_Activity::class.java).apply {
                            putExtra("open_tab", intent.getIntExtra("open_tab", 0))
                            putExtra("timer_id", intent.getIntExtra("timer_id", -1))
                        }
                        startActivity(launchAppIntent)
                        // This branch returns early, so it finishes here instead of at the shared
                        // finish below.
                        finish()
                        return
                    }

                    val mainIntent = Intent(this, Home_Screen_Activity::class.java)

                startActivity(mainIntent)
            }
        }
        finish()
    }


    /**
     * Stores IsGuide as true, then finishAffinity closes every activity of this task below this
     * one instead of only this screen; super is not called, so default back handling is skipped.
     */
    override fun onBackPressed() {
        val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
        val editor : SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean("IsGuide", true)
        editor.apply()
         finishAffinity()
    }


companion object {
    const val DEFAULT_FLAG = 0

    /**
     * An empty array, as delivered for an interrupted request, counts as not granted. Otherwise
     * every entry must equal PERMISSION_GRANTED (0); for example [0, -1] returns false at the
     * second entry.
     */
    fun allGranted(grantResults: IntArray): Boolean {
        if (grantResults.isEmpty()) {
            Log.e("MANNNN101", "Permission request was canceled or not processed.")
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.e("MANNNN101", "Permission denied for some permissions.")
                return false
            }
        }
        Log.e("MANNNN101", "All permissions granted")
        return true
    }
}

}
