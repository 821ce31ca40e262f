/*
 * Performs one of two jobs picked by mode: in mode 0 it fills a timer row from the TimerAdapter's
 * current list, and in any other mode it posts the early alarm dismissal notification. Mode 0
 * reads the timer at the stored position, marks the row selected when its id is in selectedIds,
 * shows label and time, and wires the reset, play/pause and time-text clicks to TimerClickListener
 * modes 0, 1 and 2. The other mode takes the notification text from v, passes position to
 * dismissAlarmPendingIntent and creates the channel before each post.
 */
package app.alarm.list

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.app.NotificationCompat
import app.alarm.binding.ItemTimerBinding
import app.alarm2.dismissAlarmPendingIntent
import app.alarm2.mainActivityPendingIntent
import app.alarm.format.formatDuration
import app.alarm.text.styleTimeText
import app.alarm.time.formatMillis
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState

// Mode 0 binds a timer row (target is the TimerAdapter), any other mode posts the
// early dismissal notification (target is a Context)
class TimerRowAction(
    val position: Int,
    val mode: Int,
    val target: Any
) : (Any, Any) -> Unit {

    override fun invoke(v: Any, selectedKeyValue: Any) {

        when (mode) {

            0 -> {
                val view = v as View
                val adapter = target as TimerAdapter
                val timer = adapter.asyncDiffer.currentList[position] as Timer

                val binding = ItemTimerBinding.bind(view)

                binding.timerFrame.isSelected = adapter.selectedIds.contains(timer.id)

                binding.timerLabel.text = timer.label
                val tvTimer = binding.timerTime
                tvTimer.styleTimeText()

                // Idle shows the full configured seconds, Finished shows zero, and Running and
                // Paused show their tick through formatMillis.
                tvTimer.text =
                    when (val it = timer.state) {
                        is TimerState.Idle -> timer.seconds.formatDuration(false)
                        is TimerState.Finished -> 0.formatDuration(false)
                        is TimerState.Running -> it.tick.formatMillis()
                        is TimerState.Paused -> it.tick.formatMillis()
                    }

                binding.timerReset.setOnClickListener(
                    TimerClickListener(adapter, timer, 0)
                )

                binding.timerPlayPause.setOnClickListener(
                    TimerClickListener(adapter, timer, 1)
                )

                val running = timer.state is TimerState.Running
                val paused = timer.state is TimerState.Paused

                // Reset is hidden only for Idle timers; INVISIBLE keeps its space so the row
                // layout does not shift.
                binding.timerReset.visibility =
                    if (running || paused || timer.state is TimerState.Finished) View.VISIBLE else View.INVISIBLE

                // The button shows pause while running and play in every other state, matching
                // what TimerToggleAction does on tap.
                val toggleDrawable =
                    if (running) R.drawable.ic_pause_vector else R.drawable.ic_play_vector

                binding.timerPlayPause.setImageDrawable(
                    adapter.hostActivity.resources.getDrawable(toggleDrawable)
                )

                tvTimer.setOnClickListener(
                    TimerClickListener(adapter, timer, 2)
                )
            }

            else -> {
                val alarmString = v as String
                val label = selectedKeyValue as String
                val context = target as Context

                val notificationManager =
                    context.getSystemService(
                        "notification"
                    ) as NotificationManager

                // Recreating an existing channel id only updates its name, so the sound and
                // do-not-disturb settings set here take effect only the first time the channel is
                // created.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "Early Alarm Dismissal",
                        context.getString(
                            R.string.label_early_dismissal
                        ),
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        // Lets the channel show through Do Not Disturb, with no sound attached.
                        setBypassDnd(true)
                        setSound(null, null)
                    }
                )

                val cancelIntent =
                    dismissAlarmPendingIntent(
                        context,
                        position
                    )

                val dialogIntent =
                    mainActivityPendingIntent(context)

                // A fixed notification id means each new post replaces the previous early
                // dismissal notification instead of stacking; auto-cancel removes it when tapped,
                // which opens the main activity intent, and the dismiss action uses the cancel
                // intent.
                notificationManager.notify(
                    10003,
                    NotificationCompat.Builder(context)
                        .setContentTitle(context.getString(R.string.ios_alarm))
                        .setContentText(alarmString)
                        .setSmallIcon(R.drawable.ic_alarm)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .addAction(
                            0,
                            context.getString(
                                R.string.ios_dismiss
                            ),
                            cancelIntent
                        )
                        .setContentIntent(dialogIntent)
                        .setSound(null)
                        .setAutoCancel(true)
                        .setChannelId("Early Alarm Dismissal")
                        .build()
                )
            }
        }
    }
}
