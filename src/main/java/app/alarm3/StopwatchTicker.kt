/*
 * Redraws the stopwatch ring every 100 ms from StopwatchState's elapsed time; the Long.MAX_VALUE
 * length means it practically never finishes.
 */
package app.alarm3

import android.os.CountDownTimer
import app.helpers.StopwatchState

/** While the stopwatch runs, turns its ring once a minute. */
class StopwatchTicker(val fragment: StopwatchFragment) : CountDownTimer(Long.MAX_VALUE, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // The remainder within the minute is divided by 600, which gives 0 to 99. For example,
        // 90,000 ms leaves 30,000, which sets the ring to 50.
        fragment.binding.progressIndicator.progress = (StopwatchState.elapsedMillis() % 60000 / 600).toInt()
    }

    override fun onFinish() {}
}
