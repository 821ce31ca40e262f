/*
 * A no-argument function object that delegates straight to TimerListFragment.reloadTimers, passing
 * true as the second argument.
 */
package app.alarm3

/** Reloads the timer list of [fragment] when the adapter asks for its data (the page resumed), bringing a timer opened by a link into view. */
class TimerItemCallback(val fragment: TimerListFragment) : () -> Unit {
    override fun invoke() = TimerListFragment.reloadTimers(fragment, true)
}
