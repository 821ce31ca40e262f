/*
 * Typed views of the alarm list page, bound from a view inflated elsewhere: the container, add
 * button, quick-add area, list and empty view.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyRecyclerView

class AlarmListBinding private constructor(
    val root: View,
    val alarmFragment: ViewGroup,
    val addAlarmButton: View,
    val quickAddLayout: View,
    val alarmsList: MyRecyclerView,
    val emptyView: View
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = AlarmListBinding(
            view, view.findViewById(R.id.alarm_fragment), view.findViewById(R.id.add_alarm_button),
            view.findViewById(R.id.quick_add_layout), view.findViewById(R.id.alarms_list), view.findViewById(R.id.empty_view)
        )
    }
}
