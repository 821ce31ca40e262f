/*
 * Forwards each time-picker change to the editing activity. The time is stored there as minutes
 * since midnight, and then the hour and minute go to the activity's own setter.
 */
package app.ads2

import android.util.Log
import android.widget.TimePicker
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity

class AlarmTimeChangeListener(
    private val activity: EditAlarmActivity
) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        // For example, 7:30 gives 7*60+30 = 450.
        val initialTime = hourOfDay * 60 + minute

        Log.d("MANNN101", "********************: ${hourOfDay * 60}$minute")
        Log.d("MANNN101", "hourOfDay: $hourOfDay")
        Log.d("MANNN101", "minute: $minute")

        activity.initialTimeInMinutes = initialTime
        activity.setAlarmTime(hourOfDay, minute)
    }
}
