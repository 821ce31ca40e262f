package app.alarm3

import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

/** Gets the loaded timers on a background thread and hands them to the list on the main thread; [scroll] also scrolls to the pending row. */
class TimersLoadTask(val fragment: TimerListFragment, val scroll: Boolean) : (List<Timer>) -> Unit {
    override fun invoke(timers: List<Timer>) {
        fragment.activity?.runOnUiThread {
            val adapter = fragment.timerAdapter ?: return@runOnUiThread
            adapter.asyncDiffer.submitList(timers)
            // pendingIndex holds the id of the timer to show (ViewPagerAdapter.openTimer)
            if (scroll && fragment.pendingIndex != fragment.unsetIndex) {
                adapter.recyclerView.scrollToPosition(timers.indexOfFirst { it.id == fragment.pendingIndex })
                fragment.pendingIndex = fragment.unsetIndex
            }
        }
    }
}
