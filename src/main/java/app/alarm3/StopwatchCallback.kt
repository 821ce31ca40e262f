/*
 * Serves as the Callback1 for the stopwatch screen. Kind 0 forwards an Int action to
 * StopwatchFragment.handleAction. Any other kind takes a permission grant result and toggles the
 * stopwatch between running and paused through the shared StopwatchState. Starting creates a Timer
 * whose StopwatchTask fires every 10 ms. Pausing cancels that timer and pushes one final tick to
 * every listener.
 */
package app.alarm3

import android.os.SystemClock
import app.ads2.DeferredAction
import app.dialogs.ConfirmationDialog
import app.functions.Callback1
import app.helpers.StopwatchState
import app.helpers.StopwatchStatus
import app.helpers.StopwatchTask
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import app.alarm.ui.StoragePermissionActivity as BaseActivity
import java.util.Timer

class StopwatchCallback(val fragment: StopwatchFragment,val kind: Int) : Callback1 {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                if (value is Int) {
                    fragment.handleAction(value)
                }
            }
            else -> {
                // For kinds other than 0, the value must be a Boolean, as delivered by
                // requestPostNotifications from StopwatchClickListener.
                val granted = value as Boolean
                if (granted) {

                if (StopwatchState.status != StopwatchStatus.RUNNING) {
                    StopwatchState.setStatus(StopwatchStatus.RUNNING)
                    val timer = Timer()
                    val task = StopwatchTask()
                    // The task runs at once and then every 10 ms, so each tick counted in
                    // StopwatchState stands for 10 ms; the timer is kept so that pause and reset
                    // can cancel it.
                    timer.scheduleAtFixedRate(task, 0, 10)
                    StopwatchState.timer = timer
                    StopwatchState.startTime = SystemClock.uptimeMillis()
                } else {
                    StopwatchState.setStatus(StopwatchStatus.PAUSED)
                    // Example: 300 ms since startTime, with totalTicks 150 and pausedTicks 50,
                    // gives 300 + 100 × 10 = 1300 ms.
                    val elapsedTime = SystemClock.uptimeMillis() - StopwatchState.startTime + (StopwatchState.totalTicks - StopwatchState.pausedTicks) * 10L
                    StopwatchState.timer.cancel()
                    StopwatchState.pausedTicks = 0
                    StopwatchState.totalTicks -= 1
                    for (listener in StopwatchState.listeners) {
                        // The lap argument is -1, the same value StopwatchUpdater checks to leave
                        // the lap views untouched.
                        listener.onTick(elapsedTime, -1, true)
                    }
                }
                } else {
                    // When the permission is refused, a confirmation dialog is shown instead of
                    // starting or pausing.
                    ConfirmationDialog(fragment.activity as BaseActivity, R.string.permission_required, DeferredAction(fragment, 7), null)
                }
            }
        }
        return Unit
    }
}
