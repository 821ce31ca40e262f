/*
 * Handles the clicks on the permission screen by variant. Variant 0 opens the privacy policy link
 * stored in preferences. Variants 1 and 2 either go on to the home screen or ask for phone
 * permissions. Any other value dismisses the activity's dialog and opens this app's system
 * settings page.
 */
package app.ads2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity

class PermissionClickListener(
    val activity: PermissionNew_Activity,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                var urlPrivacy: String? = ""
                try {
                    // If reading the preference throws, urlPrivacy keeps its initial value and the
                    // view intent is still built.
                    urlPrivacy = activity.getSharedPreferences("Privacy_Policy", Context.MODE_PRIVATE)
                        .getString("Privacy_Policy", "")
                } catch (e: Exception) {
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(urlPrivacy)
                // Checking resolveActivity first avoids an ActivityNotFoundException from
                // startActivity when no app can open the link; the toast shows instead.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity.applicationContext, "No application can handle this request", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                Log.d("DEBUG222", "onCreate: --clikk")
                if (activity.hasAllPermissions()) {
                    Log.d("CHECK22", "Next")
                    activity.navigateToHome()
                } else {
                    Log.d("CHECK22", "Else")
                    activity.checkAndRequestPhonePermissions()
                }
            }
            // Same as variant 1 except for the first log call.
            2 -> {
                if (activity.hasAllPermissions()) {
                    Log.d("CHECK22", "Next")
                    activity.navigateToHome()
                } else {
                    Log.d("CHECK22", "Else")
                    activity.checkAndRequestPhonePermissions()

                }
            }
            else -> {
                // The dialog is dismissed before leaving for settings. The package Uri limits the
                // settings page to this app.
                activity.dialog.dismiss()
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
        }
    }
}
