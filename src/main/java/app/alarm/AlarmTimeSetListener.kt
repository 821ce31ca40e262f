package app.alarm

import app.alarm.binding.DialogEditAlarmBinding

import android.app.TimePickerDialog
import android.widget.TimePicker

import app.alarm.ui.StoragePermissionActivity
import app.alarm2.formatTime

import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm

class AlarmTimeSetListener(val owner: AlarmSoundHolder)
    : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val alarm = owner.alarm as Alarm
        // 7:30 is stored as 7 * 60 + 30 = 450.
        alarm.setTimeInMinutes(hourOfDay * 60 + minute)

        val binding = owner.binding as DialogEditAlarmBinding
        binding.timeText.text =
            formatTime(
                owner.activity as StoragePermissionActivity,
                alarm.getTimeInMinutes() * 60,
                true
            )

        // Runs after the label is updated.
        owner.onAlarmTimeChanged()
    }
}
