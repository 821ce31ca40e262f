/*
 * Starts a timer once the notification-permission answer is known. The timer is copied into a
 * Running state at its full length. It is then either saved with a TimerSaveAndStartAction kind 2
 * callback, which posts the start events and finishes the activity, or handed to a
 * PermissionRequiredDialog.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import app.alarm2.getTimerRepository
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.IntentHandlerActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import dialogs.PermissionRequiredDialog
import org.greenrobot.eventbus.EventBus
import models.TimerEvent
import models.TimerStartEvent
import java.util.concurrent.TimeUnit

class TimerStartAction(private val activity: IntentHandlerActivity, private val timer: Timer) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean): Unit {
        val updatedTimer =
            timer.copy(
                state =
                    TimerState.Running(
                        TimeUnit.SECONDS.toMillis(timer.seconds.toLong()),
                        TimeUnit.SECONDS.toMillis(timer.seconds.toLong())
                    )
            )

        if (value) {
            getTimerRepository(activity).insertOrUpdateTimer(updatedTimer, TimerSaveAndStartAction(activity, updatedTimer, 2))
        } else {
            // Only the dialog is constructed here. It gets the notification_permission_timer text,
            // DeferredTimerAction kind 1 (open settings, save, post, finish) as its first action
            // and a plain finish as its second.
            PermissionRequiredDialog(
                activity,
                R.string.notification_permission_timer,
                DeferredTimerAction(activity, updatedTimer),
                FinishActivityAction(activity, 1)
            )
        }
    }

    companion object {
        @JvmStatic
        fun postTimerTick(timer: Timer): Unit {
            EventBus.getDefault()
                .post(
                    TimerStartEvent(
                        timer.id!!,
                        TimeUnit.SECONDS.toMillis(timer.seconds.toLong())
                    )
                )
            EventBus.getDefault().post(TimerEvent)
        }
    }
}
