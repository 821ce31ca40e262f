/*
 * Receives the result of the permission request made by AlarmListFragment.toggleAlarm and applies
 * the switch: it writes the new state to the repository, updates the fragment's in-memory alarm,
 * and schedules or cancels it. A disabled one-shot alarm is deleted and the list is reloaded. A
 * failed repository write shows an error toast, and a refused permission only reloads the list.
 */
package app.alarm3

import android.content.Context
import app.alarm2.cancelAlarm
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import app.functions.Callback1
import alarmdata.AlarmDatabase as AlarmRepository
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.gms.internal.measurement.ContextHelpers

class AlarmToggleCallback(
    val fragment: AlarmListFragment,
    val alarmId: Int,
    val enabled: Boolean
) : Callback1 {
    override fun invoke(value: Any): Any {
        // The value must be a Boolean grant result; any other type throws a ClassCastException.
        val granted: Boolean = value as Boolean
        if (granted) {
            val repo: AlarmRepository = getAlarmRepository(fragment.requireContext())
            val success: Boolean = repo.setAlarmEnabled(alarmId, enabled)
            if (success) {
                // Only the copy in fragment.alarms is changed here; without a match nothing is
                // scheduled, even though the repository was updated.
                val alarm: Alarm? = fragment.alarms.find { it.id == alarmId }
                if (alarm != null) {
                    alarm.isEnabled = enabled
                    if (alarm.isEnabled) {
                        val context: Context? = fragment.context
                        if (context != null) {
                            scheduleAlarm(context, alarm, true)
                        }
                    } else {
                        val context: Context? = fragment.context
                        if (context != null) {
                            cancelAlarm(context, alarm)
                        }
                    }
                    // Example: turning off a one-shot alarm deletes it, whereas turning off a
                    // repeating one only cancels it.
                    if (!alarm.isEnabled && alarm.oneShot) {
                        getAlarmRepository(fragment.requireContext()).deleteAlarms(arrayOf(alarm).toList())
                        fragment.refreshAlarms()
                    }
                }
            } else {
                ContextHelpers.showToast(fragment.requireContext(), R.string.unknown_error_occurred)
            }
        } else {
            // With the permission refused, the repository is left unchanged and the list is
            // reloaded from it.
            fragment.refreshAlarms()
        }
        return Unit
    }
}
