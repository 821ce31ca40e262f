/*
 * Handles three clicks on the permission screen, chosen by action. Action 0 opens a privacy policy
 * link read from shared preferences, and action 1 requests the permission that belongs to the
 * pager page being shown. Any other value opens this app's page in system settings. Only action 1
 * writes state on the activity, namely currentPage.
 */
package app.ads2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Permission_Activity

class PermissionClickListener2(
    val activity: Permission_Activity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // If the preferences read throws, the value falls back to an empty string instead
                // of failing the click.
                val privacyPolicyUrl = try {
                    activity.getSharedPreferences(
                            "Privacy_Policy",
                            Context.MODE_PRIVATE,
                        )
                        .getString("Privacy_Policy", "")
                } catch (unused: Exception) {
                    ""
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(privacyPolicyUrl)
                // resolveActivity looks for an installed activity that accepts this ACTION_VIEW
                // intent. When none does, startActivity is skipped and the toast is shown instead.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(
                            activity.applicationContext,
                            "No application can handle this request",
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                }
            }

            1 -> {
                val pageIndex = activity.getViewPager().getCurrentItem()
                // currentPage is set to one past the page shown before any request starts. For
                // example, a click on page 0 stores 1.
                activity.currentPage = pageIndex + 1
                if (pageIndex == 0) {
                    Log.d("Tester10", "onClick:-----------1")
                    activity.checkAndRequestPhonePermissions()
                } else {
                    // Pages past index 1 only update currentPage and request nothing.
                    if (pageIndex == 1) {
                        activity.checkAndRequestOverlayPermission()
                    }
                }
            }

            else -> {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null),
                )
                activity.startActivity(intent)
            }
        }
    }
}
