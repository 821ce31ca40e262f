/*
 * Callback that receives the Long result of a timer save. Kinds 0 and 1 store that value as the
 * timer's id and pass the timer to the notification-permission check through TimerStartAction.
 * Kind 2 and any other kind ignore the value, post the timer events and finish the activity.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer

class TimerSaveAndStartAction(
    private val activity: IntentHandlerActivity,
    private val timer: Timer,
    private val kind: Int,
) : (Long) -> Unit {
    override fun invoke(value: Long): Unit {
        when (this.kind) {
            0 ->
                {
                    // toInt keeps the low 32 bits, so 42 stays 42 but 2147483648 becomes
                    // -2147483648.
                    timer.id = value.toInt()
                    activity.handleNotificationPermission(TimerStartAction(activity, timer))
                }

            1 ->
                {
                    timer.id = value.toInt()
                    activity.handleNotificationPermission(TimerStartAction(activity, timer))
                }

            2 -> {
                TimerStartAction.postTimerTick(timer)
                activity.finish()
            }

            else -> {
                TimerStartAction.postTimerTick(timer)
                activity.finish()
            }
        }
    }

    /**
     * Same as the primary constructor, with timer and activity swapped.
     */
    internal constructor(
        timer: Timer,
        activity: IntentHandlerActivity,
        kind: Int,
    ) : this(activity, timer, kind)
}
