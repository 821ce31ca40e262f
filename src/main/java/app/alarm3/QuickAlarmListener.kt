/*
 * Handles taps on the add button and the quick-add area of the alarm list by creating a new alarm
 * and opening it in the editor. Modes 0 and any other value run the same steps: the alarm is built
 * with createAlarm, enabled, and given CurrentMinuteOfDay's default days. It is then passed to
 * openEditAlarm. Nothing is stored at this point; saving and scheduling happen only when the
 * editor returns a result to the fragment.
 */
package app.alarm3

import android.util.Log
import android.view.View
import app.alarm2.createAlarm
import app.databinding.AlarmListBinding
import alarmdata.CurrentMinuteOfDay

class QuickAlarmListener(
    val binding: AlarmListBinding,
    val fragment: AlarmListFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                try {
                    Log.d("DBG1414", "setupViews:try----------------- ")
                    val context = binding.root.context
                    val alarm= createAlarm(context, 480, 0, "")
                    alarm.isEnabled = true
                    alarm.days = CurrentMinuteOfDay.getDefaultDays()
                    fragment.openEditAlarm(alarm)
                }catch (e:Exception){
                    Log.d("DBG1414", "setupViews:catch----------------- "+e.message)
                }
            }
            else -> {
                try {
                    Log.d("DBG1414", "setupViews:try----------------- ")
                    val context = binding.root.context
                    val alarm= createAlarm(context, 480, 0, "")
                    alarm.isEnabled = true
                    alarm.days = CurrentMinuteOfDay.getDefaultDays()
                    fragment.openEditAlarm(alarm)
                }catch (e:Exception){
                    Log.d("DBG1414", "setupViews:catch----------------- "+e.message)
                }
            }
        }
    }
}
