/*
 * Reacts by kind to values delivered to MainActivity. Kind 0 checks a list, and kinds 1 and 2
 * restyle a TabLayout tab. Tab handling uses event.position to pick one of four drawables and
 * passes the tab's custom view to ContextHelpers.setTabSelected.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.android.material.tabs.TabLayout
import app.background.BackgroundExecutor

class MainActivityObserver(
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (this.kind) {
            0 ->
                {
                    val items = value as List<*>?
                    if (items == null || items.isEmpty()) {
                        // Only a null or empty list queues RescheduleAlarmsTask kind 2 on
                        // BackgroundExecutor; a list with any item does nothing.
                        BackgroundExecutor.execute(RescheduleAlarmsTask(activity, 2))
                    }
                }

            1 ->
                run {
                    // The value must be a non-null TabLayout.Tab, or the cast fails. For example,
                    // position 1 picks R.drawable.ic_alarm.
                    val event = value as TabLayout.Tab
                    val target = event.customView
                    // event.position indexes a four-entry array, so it must be 0 to 3 or this throws.
                    val icons =
                        arrayOf(R.drawable.ic_waterclockclock, R.drawable.ic_alarm, R.drawable.ic_flame_timmer, R.drawable.ic_stopwatch)
                    ContextHelpers.setTabSelected(activity, target, false, icons[event.position])
                }
            else ->
                run {
                    // Kind 2 moves the pager to page event.position and passes true with its own icon
                    // set, where kind 1 passes false.
                    val event = value as TabLayout.Tab
                    // The pager moves before the tab is restyled, so it already shows the page
                    // when setTabSelected runs; position 3, for example, pairs with
                    // ic_stopwatch_selected.
                    activity.binding.viewPager.setCurrentItem(event.position)
                    val icons =
                        arrayOf(R.drawable.ic_waterclockclock_selected, R.drawable.ic_alarm_selected, R.drawable.ic_flame_timmer_selected, R.drawable.ic_stopwatch_selected)
                    ContextHelpers.setTabSelected(activity, event.customView, true, icons[event.position])
                }
        }
    }
}
