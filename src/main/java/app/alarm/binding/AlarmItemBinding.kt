/*
 * Looks up the views of one alarm list row once, so the row can be bound again without new
 * lookups.
 */
package app.alarm.binding

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class AlarmItemBinding private constructor(
    val root: View,
    val alarmHolder: View,
    val alarmTime: TextView,
    val alarmDays: TextView,
    val alarmDaysHolder: LinearLayout,
    val alarmLabel: TextView,
    val alarmSwitch: CompoundButton,
    val alarmMenu: ImageView
) {
    companion object {
        /**
         * Views are found inside the given row in the order of the constructor's parameters. Each
         * is cast to its parameter's type, so a widget of another type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = AlarmItemBinding(
            view, view.findViewById(R.id.alarm_holder), view.findViewById(R.id.alarm_time), view.findViewById(R.id.alarm_days),
            view.findViewById(R.id.alarm_days_holder), view.findViewById(R.id.alarm_label), view.findViewById(R.id.alarm_switch),
            view.findViewById(R.id.alarm_menu)
        )
    }
}
