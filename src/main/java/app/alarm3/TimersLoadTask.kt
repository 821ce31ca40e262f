/*
 * Receives the loaded list from whatever thread ran the load and posts it to the adapter's
 * asyncDiffer on the main thread. It also consumes the fragment's one-shot pendingTimerId.
 */
package app.alarm3

import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

/** Gets the loaded timers on a background thread and hands them to the list on the main thread; [scroll] also scrolls to the pending row. */
class TimersLoadTask(val fragment: TimerListFragment, val scroll: Boolean) : (List<Timer>) -> Unit {
    override fun invoke(timers: List<Timer>) {
        // A detached fragment has no activity, and then the result is dropped.
        fragment.activity?.runOnUiThread {
            val adapter = fragment.timerAdapter ?: return@runOnUiThread
            adapter.asyncDiffer.submitList(timers)
            // pendingTimerId is the timer to show (ViewPagerAdapter.openTimer)
            if (scroll && fragment.pendingTimerId != fragment.noTimerId) {
                adapter.recyclerView.scrollToPosition(timers.indexOfFirst { it.id == fragment.pendingTimerId })
                // Clearing the id makes later reloads leave the scroll position alone.
                fragment.pendingTimerId = fragment.noTimerId
            }
        }
    }
}
