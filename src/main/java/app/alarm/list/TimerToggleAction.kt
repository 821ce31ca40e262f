/*
 * Acts on the boolean answer from the notification permission request: when true it posts the
 * EventBus event that moves the timer to its next state, otherwise it builds a confirmation dialog
 * whose action opens notification settings.
 */
package app.alarm.list

import app.ads2.OpenNotificationSettingsAction
import app.dialogs.ConfirmationDialog
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import java.util.concurrent.TimeUnit
import models.PauseTimerEvent
import models.StartTimerEvent
import org.greenrobot.eventbus.EventBus

class TimerToggleAction(
    val timer: Timer,
    val adapter: TimerAdapter
) : Function1<Boolean, Unit> {

    override fun invoke(confirm: Boolean) {
        if (confirm) {
            // Idle and Finished both start from the full duration, converting seconds to
            // milliseconds (90 seconds becomes 90000), Paused resumes from its saved tick, and
            // Running pauses at its current tick.
            when (val state = timer.state) {

                is TimerState.Idle ->
                    EventBus.getDefault().post(
                        StartTimerEvent(
                            timer.id!!,
                            TimeUnit.SECONDS.toMillis(
                                timer.seconds.toLong()
                            )
                        )
                    )

                is TimerState.Paused ->
                    EventBus.getDefault().post(
                        StartTimerEvent(timer.id!!, state.tick)
                    )

                is TimerState.Running ->
                    EventBus.getDefault().post(PauseTimerEvent(timer.id!!, state.tick))

                is TimerState.Finished ->
                    EventBus.getDefault().post(
                        StartTimerEvent(
                            timer.id!!,
                            TimeUnit.SECONDS.toMillis(
                                timer.seconds.toLong()
                            )
                        )
                    )
            }
        } else {
            // OpenNotificationSettingsAction receives the adapter and 4, and no negative action is
            // given.
            ConfirmationDialog(
                adapter.activity,
                R.string.permission_required,
                OpenNotificationSettingsAction(adapter, 4),
                null
            )
        }
    }
}
