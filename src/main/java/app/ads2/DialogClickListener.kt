/*
 * Handles clicks in two kinds of dialog, chosen by action. Actions 0, 1 and 2 belong to a theme
 * picker: each marks one of three radio icons as selected, passes a numeric code and a name to
 * Setting_Activity.applyTheme, and closes the dialog. Any other action edits a timer: it reads an
 * hours-minutes-seconds label, stores the total seconds on the Timer and hands the save to the
 * timer repository. The same four constructor slots carry different types on each path, so callers
 * must pass values that match the action or the casts throw ClassCastException.
 */
package app.ads2

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.alarm.ui.StoragePermissionActivity
import app.alarm2.getTimerRepository
import app.alarm3.TimerListFragment
import app.alarm3.TimerUpdateCallback
import androidx.appcompat.app.AppCompatActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

/**
 * For actions 0 to 2 the first three slots are the system, light and dark radio ImageViews.
 * Otherwise they are a TimerListFragment, a TextView and a Timer, and setting must be a
 * StoragePermissionActivity.
 */
class DialogClickListener(
    @JvmField val sysIcon: Any,
    @JvmField val lightIcon: View,
    @JvmField val darkIcon: Any,
    @JvmField val setting: AppCompatActivity,
    @JvmField val dialog: Dialog,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Light is code 1 with the name "light". Each branch sets all three icons, so exactly
            // one radio shows as selected afterwards.
            0 -> {
                (sysIcon as ImageView).setImageResource(R.drawable.ic_radio_unselected)
                (lightIcon as ImageView).setImageResource(R.drawable.ic_radio_selected)
                (darkIcon as ImageView).setImageResource(R.drawable.ic_radio_unselected)
                (setting as Setting_Activity).applyTheme(1, "light")
                // The dialog closes only after applyTheme returns.
                dialog.dismiss()
            }

            1 -> {
                (sysIcon as ImageView).setImageResource(R.drawable.ic_radio_unselected)
                (lightIcon as ImageView).setImageResource(R.drawable.ic_radio_unselected)
                (darkIcon as ImageView).setImageResource(R.drawable.ic_radio_selected)
                (setting as Setting_Activity).applyTheme(2, "dark")
                dialog.dismiss()
            }

            2 -> {
                (sysIcon as ImageView).setImageResource(R.drawable.ic_radio_selected)
                (lightIcon as ImageView).setImageResource(R.drawable.ic_radio_unselected)
                (darkIcon as ImageView).setImageResource(R.drawable.ic_radio_unselected)
                (setting as Setting_Activity).applyTheme(1, "system_default")
                dialog.dismiss()
            }

            else -> {

                // These casts reinterpret the shared constructor slots for the timer-edit path.
                val timerFragment = sysIcon as TimerListFragment
                val timeDisplay = lightIcon as TextView
                val timer = darkIcon as Timer
                val activity = setting as StoragePermissionActivity
                val timeString = timeDisplay.text.toString()

                // Parse hours, minutes, and seconds from the timeString
                fun parseTimeString(timeString: String): Int {
                    // All three numbers must appear in order, each followed by its unit letter.
                    // The lazy gaps allow any separators between them, so "1h 05m 30s" matches.
                    val regex = Regex("""(\d+)h.*?(\d+)m.*?(\d+)s""")
                    val matchResult = regex.find(timeString)

                    // If any unit is missing, the whole pattern fails and every part falls back to
                    // 0. For example, "5m 30s" yields a total of 0 seconds.
                    val hours = matchResult?.groupValues?.get(1)?.toIntOrNull() ?: 0
                    val minutes = matchResult?.groupValues?.get(2)?.toIntOrNull() ?: 0
                    val seconds = matchResult?.groupValues?.get(3)?.toIntOrNull() ?: 0

                    Log.d("EditTimerDialog12", "timeString: $timeString")
                    Log.d("EditTimerDialog12", "parseTimeString: hours = $hours")
                    Log.d("EditTimerDialog12", "parseTimeString: minutes = $minutes")
                    Log.d("EditTimerDialog12", "parseTimeString: seconds = $seconds")
                    // For "1h 05m 30s" the result is 1*3600 + 5*60 + 30 = 3930.
                    return hours * 3600 + minutes * 60 + seconds
                }

                // Calculate total seconds
                val totalSeconds = parseTimeString(timeString)
                // The Timer is changed in place before the update call, so the repository receives
                // the new duration.
                timer.seconds = totalSeconds

                Log.d("EditTimerDialog12", "totalSeconds:============= $totalSeconds")

                // The dialog is not dismissed here. It is passed to TimerUpdateCallback together
                // with the activity, the timer and the fragment.
                getTimerRepository(activity).updateTimer(
                    timer,
                    TimerUpdateCallback(activity, timer, timerFragment, dialog)
                )

            }
        }

    }

}
