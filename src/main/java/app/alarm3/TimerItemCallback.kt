package app.alarm3

import app.ads2.DeferredTimerAction
import app.alarm2.getSoundHelper
import app.background.BackgroundExecutor

/** Reloads the timer list of [fragment] when the adapter asks for its data (the page resumed), bringing a timer opened by a link into view. */
class TimerItemCallback(val fragment: TimerListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        BackgroundExecutor.execute(DeferredTimerAction(TimersLoadTask(fragment, true), 4, getSoundHelper(activity)))
    }
}
