/*
 * Fills one lap row with its number, lap time and total time. It then updates two pieces of
 * adapter state: the text views of the newest lap and the visibility of the laps header.
 */
package app.alarm.list

import android.util.Log
import android.view.View
import app.time.formatTime as formatStopwatchTime
import app.shared.ItemLapBinding
import models.Lap

/**
 * Binds one lap row. The lap is fixed when the lambda is built, so the position argument is
 * ignored.
 */
class LapRowBinder(val adapter: LapListAdapter, val item: Lap): (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        // The views are looked up again on every call rather than kept from an earlier bind.
        val holder = ItemLapBinding.bind(view)
        val lap = item

        // Lap number
        val lapNo = lap.id.toString()
        // The number shown is the lap's id.
        holder.lapOrder.setText(lapNo)

        // Lap time
        val lapTimeFormatted = formatStopwatchTime(false, lap.lapTime)
        val lapTimeView = holder.lapLapTime
        lapTimeView.setText(lapTimeFormatted)

        // Total time
        val totalTimeFormatted = formatStopwatchTime(false, lap.totalTime)
        val totalTimeView = holder.lapTotalTime
        totalTimeView.setText(totalTimeFormatted)

        // Track the latest lap
        val currentLapId = lap.id

        Log.d("OLEK101", "setupView:------------------- $currentLapId")
        // newestLapId holds the largest lap id bound so far. Only a higher id replaces newestLapTimeView
        // and newestTotalTimeView, so rebinding an older row leaves them pointing at the newest lap.
        if (currentLapId > adapter.newestLapId) {
            Log.d(
                "OLEK101",
                "setupView:--------ifffffffff----------- $currentLapId"
            )
            // Example: after updateLaps resets newestLapId to 0, rows bound as ids 3, 2, 1 leave
            // lap 3's views in place. Bound as 1, 2, 3, each one replaces the last, and lap 3
            // still ends up held.
            adapter.newestLapTimeView = lapTimeView
            adapter.newestTotalTimeView = totalTimeView
            adapter.newestLapId = currentLapId
        }
        Log.d("BBBBBBBBBB", "onCreateView:  ${adapter.items.size}")
        // Header visibility is worked out again on every bind from the current item count. An
        // empty list hides it.
        if (adapter.items.size==0){
            Log.d("BBBBBBBBBB", "onCreateView:iffffffffff ")
            // A null headerLayout is skipped.
            adapter.headerLayout?.setVisibility(View.GONE)
        }else{
            Log.d("BBBBBBBBBB", "onCreateView:elseeeee ")
            adapter.headerLayout?.setVisibility(View.VISIBLE)
        }
    }
}
