/*
 * Keeps the app-wide stopwatch in a singleton. Each StopwatchTask run counts one tick and reports
 * to the observers, and setStatus reports state changes the same way. Observers sit in a
 * copy-on-write set, so they can join or leave while a tick iterates, and a repeat registration is
 * ignored.
 */
package app.helpers

import models.Lap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArraySet

enum class StopwatchStatus { RUNNING, PAUSED, STOPPED }

interface StopwatchObserver {
    fun onTick(elapsedTime: Long, lapTime: Long, stopped: Boolean)

    fun onStateChanged(state: StopwatchStatus)
}

/** The one stopwatch of the app: its counters (one tick = 10 ms), laps (newest first) and observers. */
object StopwatchState {
    private var current = StopwatchStatus.STOPPED
    val status: StopwatchStatus get() = current
    /**
     * A daemon timer, so it does not hold the process open.
     */
    var timer = Timer(true)
    var startTime = 0L
    var totalTicks = 0
    var pausedTicks = 0
    var lapTicks = 0
    var nextLapId = 1
    val laps = ArrayList<Lap>()
    val listeners = CopyOnWriteArraySet<StopwatchObserver>()

    /** Time run so far while running: pausedTicks counts the ticks since the last start. */
    fun elapsedMillis() = android.os.SystemClock.uptimeMillis() - startTime + (totalTicks - pausedTicks) * 10L

    fun setStatus(status: StopwatchStatus) {
        current = status
        // Observers are told on the calling thread.
        for (listener in listeners) listener.onStateChanged(status)
    }
}

/** One 10 ms tick: counts it and reports the elapsed and lap time to the observers. */
class StopwatchTask : TimerTask() {
    override fun run() {
        // All three counters rise together, so the lap and since-start counts advance with the
        // total.
        StopwatchState.totalTicks++
        StopwatchState.pausedTicks++
        StopwatchState.lapTicks++
        val elapsed = StopwatchState.elapsedMillis()
        // stopped is always false from a tick, and the lap time is lapTicks converted to
        // milliseconds.
        for (listener in StopwatchState.listeners) listener.onTick(elapsed, StopwatchState.lapTicks * 10L, false)
    }
}
