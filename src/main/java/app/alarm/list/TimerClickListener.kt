/*
 * Handles the taps on a timer row chosen by mode: 0 posts a ResetTimerEvent and cancels the
 * timer's notification, 1 passes a TimerToggleAction to the activity's requestPostNotifications,
 * and any other mode opens the edit dialog for the timer.
 */
package app.alarm.list

import android.view.View
import app.alarm2.cancelNotification
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import models.ResetTimerEvent
import org.greenrobot.eventbus.EventBus

class TimerClickListener(
    val adapter: TimerAdapter,
    val timer: Timer,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {

            0 -> {
                EventBus.getDefault().post(ResetTimerEvent(timer.id!!))
                cancelNotification(adapter.hostActivity, timer.id!!)
            }

            1 -> {
                adapter.activity.requestPostNotifications(
                    TimerToggleAction(timer, adapter)
                )
            }

            else -> adapter.fragment.showEditTimerDialog(timer)
        }
    }
}
