/*
 * Hides every finished timer in a list, then closes the activity. Each timer whose state equals
 * TimerState.Finished gets its own HideTimerReceiver broadcast, keyed by its id; timers in other
 * states are skipped.
 */
package app.ads2

import android.app.PendingIntent
import android.content.Intent
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.HideTimerReceiver
import org.greenrobot.eventbus.EventBus
import models.TimerEvent

class HideFinishedTimersAction(private val activity: IntentHandlerActivity) :
    (List<Timer>) -> Unit {
    override fun invoke(timers: List<Timer>): Unit {
        for (timer in timers.filter { it.state == TimerState.Finished }) {
            // A finished timer with a null id throws here, which stops the loop before the event
            // or finish.
            val id = timer.id!!
            val intent =
                Intent(activity, HideTimerReceiver::class.java).apply { putExtra("timer_id", id) }
            val pendingIntent =
                PendingIntent.getBroadcast(
                    activity,
                    id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            pendingIntent.send()
        }
        // One TimerEvent and finish run after the loop, even when no timer was finished or the
        // list is empty.
        EventBus.getDefault().post(TimerEvent)
        activity.finish()
    }
}
