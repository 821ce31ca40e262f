package app.alarm3

/** Reloads the timer list of [fragment] when the adapter asks for its data. */
class TimerItemCallback(val fragment: TimerListFragment) : () -> Unit {
    override fun invoke() = TimerListFragment.reloadTimers(fragment)
}
