/*
 * Dispatches the stopwatch buttons by action code. Code 0 asks the activity for the notification
 * permission and leaves start or pause to StopwatchCallback. Code 1 resets all of StopwatchState
 * and the views. Codes 2 to 4 forward to fragment.handleAction, and any other code either records
 * a lap while running or shares the laps while stopped or paused. Laps are stored newest first at
 * index 0, and lap and total times are tick counts multiplied by 10 ms.
 */
package app.alarm3

import android.content.Intent
import android.util.Log
import android.view.View
import app.helpers.StopwatchState
import app.helpers.StopwatchStatus
import app.time.formatTime
import app.alarm.ui.StoragePermissionActivity as BaseActivity
import models.Lap
import java.util.Collections

class StopwatchClickListener( val fragment: StopwatchFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (fragment.activity as BaseActivity).requestPostNotifications(
                    StopwatchCallback(fragment, 1)
                )
            }

            1 ->{
                // Reset cancels the timer and zeroes every tick counter. Lap numbering restarts at
                // 1 and the laps are cleared before updateLaps() redraws the empty list.
                val binding = fragment.binding
                binding.lapContainer.visibility = View.GONE
                StopwatchState.timer.cancel()
                StopwatchState.setStatus(StopwatchStatus.STOPPED)
                StopwatchState.pausedTicks = 0
                StopwatchState.totalTicks = 0
                StopwatchState.nextLapId = 1
                StopwatchState.lapTicks = 0
                StopwatchState.laps.clear()
                for (listener in StopwatchState.listeners) {
                    listener::class.java
                }
                fragment.updateLaps()
                if (binding.progressIndicator.progress > 0) {
                    binding.progressIndicator.setProgress(0)
                }
                binding.stopwatchReset.visibility = View.INVISIBLE
                binding.stopwatchLap.visibility = View.INVISIBLE
                // Puts the zero time back on the display, without hours, since the timer no longer
                // updates it.
                val timeText = formatTime(false, 0)
                binding.timeView.text = timeText
            }

            // Codes 2, 3 and 4 map to handleAction arguments 1, 2 and 4.
            2 -> fragment.handleAction(1)

            3 -> fragment.handleAction(2)

            4 -> fragment.handleAction(4)

            else -> {
                val binding = fragment.binding
                binding.lapContainer.visibility = View.VISIBLE
                // While running, a tap records a lap; in any other state the same button shares
                // the laps.
                if (StopwatchState.status == StopwatchStatus.RUNNING) {
                    val laps = StopwatchState.laps
                    if (laps.isEmpty()) {
                        Log.d("DBGX105", "lap:--------iffff--------- ")
                        // The first tap stores a completed lap and then opens a running lap with 0
                        // lap time. Example: lapTicks 250 and totalTicks 250 give Lap(1, 2500,
                        // 2500), then Lap(2, 0, 2500) at index 0.
                        val lapTime = StopwatchState.lapTicks * 10L
                        val totalTime = StopwatchState.totalTicks * 10L
                        laps.add(0, Lap(StopwatchState.nextLapId++, lapTime, totalTime))
                        // lapTicks goes back to 0 so that the next lap counts from this tap.
                        StopwatchState.lapTicks = 0
                        Log.d("DBGX105", "lap:--------first111111--------- ")
                        laps.add(0, Lap(StopwatchState.nextLapId++, 0L, totalTime))
                    } else {
                        Log.d("DBGX105", "lap:--------elseeee--------- ")
                        // The times are written into laps.first() before a new lap with the same
                        // values is placed at index 0.
                        val firstLap = laps.first()
                        Log.d("DBGX105", "lap:--------first222222222222--------- ")
                        // The running lap at index 0 is closed with the current tick counts and
                        // stays in the list below the new entry.
                        firstLap.lapTime = StopwatchState.lapTicks * 10L
                        firstLap.totalTime = StopwatchState.totalTicks * 10L
                        laps.add(0, Lap(StopwatchState.nextLapId++, firstLap.lapTime, firstLap.totalTime))
                        StopwatchState.lapTicks = 0
                    }
                    fragment.updateLaps()
                } else {
                    val laps = StopwatchState.laps
                    Log.d("DBGX88", "onCreateView://////////// " + laps.size)
                    Log.d("DBGX88", "onCreateView:**************** $laps")
                    val adapter = fragment.stopwatchAdapter
                    val shareText = StringBuilder()
                    Log.d("DBGX88", "onCreateView:**************** $laps")
                    // Laps are listed oldest first for sharing. Example: stored ids [3, 2, 1]
                    // produce text for 1, 2, then 3.
                    val reversedLaps = if (laps.size <= 1) laps.toList() else laps.toMutableList().apply { Collections.reverse(this) }
                    for (lap in reversedLaps) {
                        shareText.append("Lap ID: ${lap.id}\nLap Time: ${formatTime(false, lap.lapTime)}\n")
                    }
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareText.toString().trim())
                        type = "text/plain"
                    }
                    // The chooser is started through the adapter's activity, not through the
                    // fragment.
                    adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share Lap Details"))
                }
            }
        }
    }
}
