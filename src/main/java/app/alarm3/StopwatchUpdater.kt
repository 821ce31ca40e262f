/*
 * A Runnable that writes one stopwatch tick to the screen: the elapsed time goes to the main
 * display, and, when laps exist and lapMillis is not -1, to the newest lap row.
 */
package app.alarm3

import android.util.Log
import app.helpers.StopwatchState
import app.time.formatTime

class StopwatchUpdater(val fragment: StopwatchFragment,val elapsedMillis: Long, val lapMillis: Long,val showHours: Boolean) : Runnable {
    override fun run() {
        Log.d("UPD2", "onUpdate:---------- ")
        val binding = fragment.binding
        binding.timeView.text = formatTime(showHours, elapsedMillis)
        if (StopwatchState.laps.isNotEmpty()) {
            if (lapMillis != -1L) {
                // The newest lap views may be null, and the safe calls then skip them.
                val adapter = fragment.stopwatchAdapter
                adapter.newestLapTimeView?.text = formatTime(false, lapMillis)
                adapter.newestTotalTimeView?.text = formatTime(false, elapsedMillis)
            }
        }
    }
}
