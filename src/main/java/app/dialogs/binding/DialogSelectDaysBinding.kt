/*
 * Inflates the day-picker layout and collects its seven checkboxes in a fixed order.
 */
package app.dialogs.binding

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class DialogSelectDaysBinding(val root: LinearLayout) {
    /** Monday first: day i is bit 1 shl i of Alarm.days. */
    val days: List<CheckBox> = listOf(R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu, R.id.day_fri, R.id.day_sat, R.id.day_sun)
        .map { root.findViewById<CheckBox>(it) }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogSelectDaysBinding(inflater.inflate(R.layout.dialog_select_days, null) as LinearLayout)
    }
}
