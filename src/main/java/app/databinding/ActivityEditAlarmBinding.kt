/*
 * Typed views of the edit-alarm screen. inflate creates the layout without a parent, and bind
 * looks up each view by id, so every id must exist or the non-null constructor fails.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class ActivityEditAlarmBinding private constructor(
    val root: View,
    val close: View,
    val timeText: TextView,
    val timePicker: TimePicker,
    val days: List<TextView>,
    val daysText: TextView,
    val editAlarm: TextView,
    val preview: View,
    val soundText: TextView,
    val vibrateRow: View,
    val vibrateSwitch: CompoundButton,
    val snoozeRow: View,
    val snoozeText: TextView,
    val save: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_edit_alarm, null, false))

        @JvmStatic
        fun bind(v: View) = ActivityEditAlarmBinding(
            v, v.findViewById(R.id.edit_close), v.findViewById(R.id.edit_time), v.findViewById(R.id.edit_time_picker),
            listOf(R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7).map { v.findViewById(it) },
            v.findViewById(R.id.edit_days_text), v.findViewById(R.id.edit_label), v.findViewById(R.id.edit_preview),
            v.findViewById(R.id.edit_sound), v.findViewById(R.id.edit_vibrate_row), v.findViewById(R.id.vibrate_switch),
            v.findViewById(R.id.edit_snooze_row), v.findViewById(R.id.edit_snooze_text), v.findViewById(R.id.edit_save)
        )
    }
}
