/*
 * Handles a dialog cancel according to kind. Kind 0 forwards to an AlarmPickerDialog's optional
 * onCancel. Kind 1 zeroes all five tap counters on a Home_Screen_Activity, and any other kind does
 * the same on a Setting_Activity.
 */
package alarmui

import android.content.DialogInterface
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity

/**
 * The target must be of the type its kind expects, or the cast throws ClassCastException.
 */
class SwitchCancelListener(private val target: Any, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val dialog = target as AlarmPickerDialog
                dialog.onCancel?.invoke()
            }

            // Zeroing every counter means that any tap sequence counted before the cancel starts
            // again from nothing.
            1 -> {
                val activity = target as Home_Screen_Activity
                activity.fifthTapCount = 0
                activity.firstTapCount = 0
                activity.secondTapCount = 0
                activity.fourthTapCount = 0
                activity.thirdTapCount = 0
            }

            else -> {
                val activity = target as Setting_Activity
                activity.firstTapCount = 0
                activity.secondTapCount = 0
                activity.thirdTapCount = 0
                activity.fourthTapCount = 0
                activity.fifthTapCount = 0
            }
        }
    }
}
