/*
 * Inflates the edit-alarm dialog layout and finds its time, sound, vibrate and label views once.
 */
package app.alarm.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Binding of the edit-alarm dialog. */
class DialogEditAlarmBinding private constructor(
    val root: View,
    val timeText: TextView,
    val soundText: TextView,
    val vibrateToggle: CompoundButton,
    val editAlarm: EditText
) {
    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater): DialogEditAlarmBinding {
            // No parent is given because the view goes into a dialog through setView, so the
            // root's layout_ attributes are not applied.
            val v = inflater.inflate(R.layout.dialog_edit_alarm, null, false)
            return DialogEditAlarmBinding(v, v.findViewById(R.id.edit_alarm_time), v.findViewById(R.id.edit_alarm_sound),
                v.findViewById(R.id.edit_alarm_vibrate), v.findViewById(R.id.edit_alarm_label))
        }
    }
}
