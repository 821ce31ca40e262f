/*
 * Opens one of five screens from Home_Screen_Activity, chosen by the action code fixed when the
 * listener is built, so each button gets its own instance. The clicked view itself is ignored.
 */
package app.ads2

import android.content.Intent
import android.view.View

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity

class NavigationClickListener(
    private val activity: Home_Screen_Activity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 to 3 map in order to Setting_Activity, Digital_Clock_Activity,
        // AnalogClockActivity and MainActivity. Each is started with the home activity as context,
        // and the home activity is not finished here.
        when (action) {
            0 -> {
                val intent = Intent(activity, Setting_Activity::class.java)
                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(activity, Digital_Clock_Activity::class.java)
                activity.startActivity(intent)
            }

            2 -> {
                val intent = Intent(activity, AnalogClockActivity::class.java)
                activity.startActivity(intent)
            }

            3 -> {
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                // Any other code, including negative ones, opens Night_Preview_Activity.
                val intent = Intent(activity, Night_Preview_Activity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
