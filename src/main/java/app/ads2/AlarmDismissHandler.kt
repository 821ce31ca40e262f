/*
 * Handles a value delivered to an IntentHandlerActivity callback and then closes that activity.
 * Kind 0 treats the value as an Alarm and fires its dismiss PendingIntent. Any other kind treats
 * it as a Timer and broadcasts to HideTimerReceiver. Every branch ends in finish(), so the
 * activity never stays open after invoke.
 */
package app.ads2

import android.app.PendingIntent
import android.content.Intent
import app.alarm2.dismissAlarmPendingIntent
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.HideTimerReceiver
import org.greenrobot.eventbus.EventBus
import models.AlarmEvent
import models.TimerEvent

class AlarmDismissHandler(
    private val activity: IntentHandlerActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (this.kind) {
            0 ->
                {
                    // A null alarm skips only the dismiss send: the AlarmEvent is still posted and
                    // the activity still finishes.
                    val alarm = value as Alarm?
                    if (alarm != null) {
                        dismissAlarmPendingIntent(
                                activity,
                                alarm.id
                            )
                            .send()
                    }
                    EventBus.getDefault().post(AlarmEvent())
                    activity.finish()
                }

            else ->
                {
                    val timer = value as Timer?
                    if (timer != null) {
                        // timer.id must be set, or this throws before any broadcast or finish. The
                        // id is also the PendingIntent request code, so each timer gets its own
                        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the timer_id extra of
                        // one that already exists.
                        val id = timer.id!!
                        val intent =
                            Intent(activity, HideTimerReceiver::class.java).apply {
                                putExtra("timer_id", id)
                            }
                        val pendingIntent =
                            PendingIntent.getBroadcast(
                                activity,
                                id,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        pendingIntent.send()
                        EventBus.getDefault().post(TimerEvent)
                        activity.finish()
                    } else {
                        // With no timer, nothing is broadcast and no TimerEvent is posted, unlike
                        // the alarm branch, which posts its event either way.
                        activity.finish()
                    }
                }
        }
    }
}
