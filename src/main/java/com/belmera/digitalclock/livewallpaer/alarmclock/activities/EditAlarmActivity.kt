/*
 * Edits one alarm in place. onCreate reads the alarm from the intent, fills the time wheels, day
 * toggles, label, sound, vibrate and snooze views from it, and wires each control to a listener
 * object that receives this activity. The alarm object is the shared state: setAlarmTime and
 * onActivityResult write into it, while initialTimeInMinutes keeps the time the alarm arrived
 * with. Times are minutes of the day, so 450 is 07:30. The chosen sound comes back through
 * onActivityResult under pickSoundRequestCode.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import app.ads2.AlarmTimeChangeListener
import app.ads2.DayToggleClickListener
import app.ads2.EditAlarmClickListener
import app.alarm.ui.StoragePermissionActivity
import app.alarm2.formatTime
import app.alarm2.formatWeekDays
import app.alarm2.getTimerPrefs
import app.databinding.ActivityEditAlarmBinding
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.google.android.gms.internal.measurement.ContextHelpers
import models.AlarmSound

/** Edits the alarm given as EXTRA_ALARM; the save hands it back as RESULT_ALARM. */
class EditAlarmActivity : StoragePermissionActivity() {
    lateinit var binding: ActivityEditAlarmBinding
    lateinit var alarm: Alarm
    /**
     * The time the alarm had when the screen opened, in minutes of the day. Later edits change
     * alarm.timeInMinutes but not this value.
     */
    var initialTimeInMinutes = 0
    /**
     * The request code that onActivityResult matches before it accepts a sound.
     */
    val pickSoundRequestCode = 1002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra finishes the activity and returns from onCreate, so no view is bound.
        alarm = intent.getParcelableExtra("EXTRA_ALARM") ?: return finish()
        initialTimeInMinutes = alarm.timeInMinutes

        binding.timePicker.setIs24HourView(DateFormat.is24HourFormat(this))
        // Splits minutes of the day into wheel values: 450 gives hour 7 and minute 30.
        binding.timePicker.hour = alarm.timeInMinutes / 60
        binding.timePicker.minute = alarm.timeInMinutes % 60
        binding.timePicker.setOnTimeChangedListener(AlarmTimeChangeListener(this))
        // Day view i stands for bit 1 shl i, so index 0 is bit 1 and index 6 is bit 64. Each
        // view's listener gets its own bit.
        binding.days.forEachIndexed { i, day ->
            day.setOnClickListener(DayToggleClickListener(this, 1 shl i, day))
            // Zero or negative days never light a toggle; AlarmReceiver treats negative values as
            // one-time alarms. For example, days 5 (bits 1 and 4) lights indices 0 and 2.
            val set = alarm.days > 0 && alarm.days and (1 shl i) != 0
            day.setBackgroundResource(if (set) R.drawable.bg_select_days_1 else R.drawable.bg_select_days_2)
            day.setTextColor(resources.getColor(if (set) R.color.white else R.color.txt_gray))
        }
        binding.editAlarm.text = alarm.label
        binding.soundText.text = alarm.soundTitle
        binding.vibrateSwitch.isChecked = alarm.vibrate
        binding.snoozeText.text = ContextHelpers.formatMinutes(this, getTimerPrefs(this).getSnoozeTime())
        // Fills timeText and daysText. The wheels already hold this hour and minute, so
        // setAlarmTime leaves them untouched.
        setAlarmTime(alarm.timeInMinutes / 60, alarm.timeInMinutes % 60)
        // Each listener gets its view's position in this array (close 0 through save 7), so
        // reordering or inserting ids changes what each view receives.
        intArrayOf(R.id.edit_close, R.id.edit_label_row, R.id.edit_preview, R.id.edit_time, R.id.edit_sound_row,
            R.id.edit_vibrate_row, R.id.edit_snooze_row, R.id.edit_save).forEachIndexed { k, id ->
            findViewById<View>(id).setOnClickListener(EditAlarmClickListener(this, k))
        }
    }

    /**
     * Stores the time as minutes of the day (hour 7, minute 30 stores 450) and refreshes the
     * wheels and both texts. Nothing here bounds hour or minute.
     */
    fun setAlarmTime(hour: Int, minute: Int) {
        alarm.timeInMinutes = hour * 60 + minute
        // a time from the dialog shows on the wheels too (their listener comes back here with the same time)
        if (binding.timePicker.hour != hour) binding.timePicker.hour = hour
        if (binding.timePicker.minute != minute) binding.timePicker.minute = minute
        // Passes the time as seconds of the day, so 450 minutes becomes 27000.
        binding.timeText.text = formatTime(this, alarm.timeInMinutes * 60, false)
        updateDaysText()
    }

    /**
     * Reads alarm.days at call time, so it has to run after the mask changes for the text to show
     * the change.
     */
    fun updateDaysText() {
        binding.daysText.text = formatWeekDays(this, alarm.days)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data or a missing extra gives a null sound, which the check below turns away.
        val sound = data?.getSerializableExtra("selectedSound") as AlarmSound?
        if (requestCode == pickSoundRequestCode && resultCode == RESULT_OK && sound != null) {
            // Title and URI are replaced together, so the shown title and the stored sound stay
            // matched.
            alarm.soundTitle = sound.title
            alarm.soundUri = sound.uri
            binding.soundText.text = sound.title
        }
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
