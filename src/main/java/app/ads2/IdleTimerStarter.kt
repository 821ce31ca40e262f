/*
 * Reuses the first Idle timer in the list, in list order, when force is true, sending it through
 * the notification-permission check with a TimerStartAction. When force is false or no Idle timer
 * exists, it calls IntentHandlerActivity.startNewTimer with the stored source, message and force.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState

class IdleTimerStarter(
    private val source: Int,
    private val activity: IntentHandlerActivity,
    private val message: String,
    private val force: Boolean,
) : (List<Timer>) -> Unit {
    override fun invoke(value: List<Timer>): Unit {
        val idleTimer = value.firstOrNull { it.state is TimerState.Idle }
        if (
            idleTimer != null &&
                force &&
                (idleTimer.state is TimerState.Idle ||
                    (idleTimer.state is TimerState.Finished && !idleTimer.oneShot))
        ) {
            activity.handleNotificationPermission(
                TimerStartAction(activity, idleTimer)
            )
        } else {
            IntentHandlerActivity.startNewTimer(source, activity, message, force)
        }
    }
}
