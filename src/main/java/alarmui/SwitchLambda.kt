/*
 * A no-argument callback that does one of four jobs, chosen by kind, on three untyped arguments.
 * Kind 0 scrolls the picker dialog to its preselected button. Kind 1 records that the alarm
 * warning was shown and toggles an alarm. Kind 2 turns off an alarm. Any other kind saves a timer
 * and passes the result on.
 */
package alarmui

import app.alarm.list.AlarmListAdapter
import app.alarm.binding.AlarmItemBinding
import android.content.SharedPreferences
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.ScrollView
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import app.alarm3.AlarmListFragment
import timerdata.TimerRepository
import app.alarm2.*

class SwitchLambda(private val first: Any, private val second: Any, private val third: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scrollView = first as ScrollView
                val views = second as Triple<*, *, *>
                val radioGroup = views.second as RadioGroup
                val dialog = third as AlarmPickerDialog
                val radioButton = radioGroup.findViewById<View>(dialog.selectedIndex)
                // This puts the button's bottom edge at the bottom of the viewport; for example,
                // bottom 900 and height 600 give scrollY 300.
                scrollView.scrollY = radioButton.bottom - scrollView.height
            }

            1 -> {
                val adapter = first as AlarmListAdapter
                val prefs = getTimerPrefs(adapter.activity)
                // The flag is stored before the toggle, so it is saved even if the toggle call
                // throws.
                prefs.prefs.edit().putBoolean("was_alarm_warning_shown", true).apply()
                // The list refresh behind the dialog has set the switch back: the asked-for state is the flip of the alarm's,
                // and the rows are drawn again once it is set.
                adapter.toggleAlarmInterface.toggleAlarm((second as Alarm).id, !second.isEnabled)
                adapter.notifyDataSetChanged()
            }

            2 -> {
                val alarm = first as Alarm
                // A one-shot alarm is disabled and saved in full, then appended to the third list.
                // A repeating alarm is only marked disabled by id.
                if (alarm.oneShot) {
                    alarm.isEnabled = false
                    val ctx = (second as AlarmListFragment).context
                    // When the fragment has no context, nothing is saved, but a one-shot alarm is
                    // still added to the list.
                    ctx?.let {
                        getAlarmRepository(it).updateAlarms(arrayOf(alarm).toList())
                    }
                    (third as MutableList<Alarm>).add(alarm)
                } else {
                    val ctx = (second as AlarmListFragment).context
                    ctx?.let {
                        getAlarmRepository(it).setAlarmEnabled(alarm.id, false)
                    }
                }
            }

            else -> {
                // Whatever insertOrUpdateTimer returns is handed unchanged to the callback in
                // third.
                val updated = (first as TimerRepository).timerDao.insertOrUpdateTimer(second as Timer)
                (third as (Any?) -> Unit).invoke(updated)
            }
        }
    }
}
