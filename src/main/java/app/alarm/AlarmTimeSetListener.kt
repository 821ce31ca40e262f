/*
 * Applies a time chosen in a TimePickerDialog to the holder's alarm, refreshes the time text, then
 * notifies the holder.
 */
package app.alarm

import android.app.TimePickerDialog
import android.widget.TimePicker

import app.alarm2.formatTime

class AlarmTimeSetListener(val owner: AlarmSoundHolder)
    : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val alarm = owner.alarm
        // Stored as minutes since midnight, e.g. 7:30 becomes 7 * 60 + 30 = 450.
        alarm.setTimeInMinutes(hourOfDay * 60 + minute)

        val binding = owner.binding
        // formatTime receives the minute count times 60, so 450 is passed as 27000; the text is
        // set before onAlarmTimeChanged runs.
        binding.timeText.text =
            formatTime(
                owner.activity,
                alarm.getTimeInMinutes() * 60,
                true
            )

        owner.onAlarmTimeChanged()
    }
}
