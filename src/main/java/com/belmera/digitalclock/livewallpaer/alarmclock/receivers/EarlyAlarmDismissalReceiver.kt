/*
 * Handles a broadcast carrying an alarm id by looking the alarm up and posting a silent
 * notification with its time and label. The Dismiss action comes from dismissAlarmPendingIntent
 * for that same id, and tapping the notification body opens the main screen instead.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.alarm2.dismissAlarmPendingIntent
import app.alarm2.formatTime
import app.alarm2.getAlarmRepository
import app.alarm2.mainActivityPendingIntent
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Ten minutes before an alarm: notification 10003 whose action dismisses the coming ring. */
class EarlyAlarmDismissalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives -1, and any id with no stored alarm ends the broadcast at the
        // elvis return without posting anything.
        val id = intent.getIntExtra("alarm_id", -1)
        val alarm = getAlarmRepository(context).getAlarm(id) ?: return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating one that already exists does not
        // reset the sound or Do Not Disturb settings the user may have changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.label_early_dismissal), NotificationManager.IMPORTANCE_DEFAULT).apply {
                    setBypassDnd(true)
                    setSound(null, null)
                }
            )
        }
        // timeInMinutes counts minutes of the day, while formatTime takes seconds, so 7:30 (450
        // minutes) is passed as 27000.
        val time = formatTime(context, alarm.timeInMinutes * 60, false)
        val label = alarm.label
        // The id is fixed, so a newer early notice replaces the previous one instead of stacking
        // beside it.
        nm.notify(
            10003,
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.ios_alarm))
                .setContentText(if (label.isNullOrEmpty()) time else "$time $label")
                .setSmallIcon(R.drawable.ic_alarm)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .addAction(0, context.getString(R.string.ios_dismiss), dismissAlarmPendingIntent(context, id))
                .setContentIntent(mainActivityPendingIntent(context))
                .setSound(null)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        const val CHANNEL_ID = "Early Alarm Dismissal"
    }
}
