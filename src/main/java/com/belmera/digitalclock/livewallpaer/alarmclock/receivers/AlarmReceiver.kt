/*
 * Runs when an alarm goes off. It looks the alarm up by "alarm_id" and stops if there is none. It
 * makes sure the high-importance, silent, DND-bypassing alarm channel exists on Android O and
 * later. Then it posts a maximum-priority alarm notification with snooze and dismiss actions.
 * Finally it re-arms a repeating alarm or switches off a one-time one.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.alarm2.dismissAlarmPendingIntent
import app.alarm2.formatTime
import app.alarm2.getAlarmRepository
import app.alarm2.scheduleAlarm
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SnoozeReminderActivity

/** Rings the alarm named by "alarm_id": posts its notification (id = alarm id), whose full-screen intent opens the ringing screen. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -1 when the extra is absent; whenever getAlarm returns null, nothing is posted.
        val id = intent.getIntExtra("alarm_id", -1)
        val repo = getAlarmRepository(context)
        val alarm = repo.getAlarm(id) ?: return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the existing channel, so this can
            // run on every ring.
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.ios_alarm), NotificationManager.IMPORTANCE_HIGH).apply {
                    setBypassDnd(true)
                    setSound(null, null)
                }
            )
        }
        // The early-dismissal notice of this ring is done with.
        nm.cancel(10003)
        // FLAG_IMMUTABLE stops holders of these PendingIntents from altering the intent.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // NEW_TASK is needed to start an activity from a receiver's context. NO_USER_ACTION marks
        // the launch as not started by the user.
        val ring = Intent(context, AlarmPreviewActivity::class.java).putExtra("alarm_id", id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        // Ring and snooze both use the alarm id as request code but target different activities,
        // so they stay separate PendingIntents.
        val ringIntent = PendingIntent.getActivity(context, id, ring, flags)
        val snooze = Intent(context, SnoozeReminderActivity::class.java).putExtra("alarm_id", id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null or empty label falls back to the app name as the title.
        val label = alarm.label
        // The alarm id is the notification id, the same id DismissAlarmReceiver passes to
        // cancelNotification. setSound(null) keeps the notification itself silent.
        nm.notify(
            id,
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(if (label.isNullOrEmpty()) context.getString(R.string.app_name) else label)
                .setContentText(formatTime(context, alarm.timeInMinutes * 60, false))
                .setSmallIcon(R.drawable.ic_alarm)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setFullScreenIntent(ringIntent, true)
                .setContentIntent(ringIntent)
                .addAction(0, context.getString(R.string.snooze), PendingIntent.getActivity(context, id, snooze, flags))
                .addAction(0, context.getString(R.string.ios_dismiss), dismissAlarmPendingIntent(context, id))
                .setSound(null)
                .build()
        )
        // A repeating alarm is set for its next day now; a one-time alarm is off once it rang.
        if (alarm.days > 0) scheduleAlarm(context, alarm, notify = false)
        else if (alarm.days < 0) repo.setAlarmEnabled(id, false)
    }

    companion object {
        const val CHANNEL_ID = "Alarm"
    }
}
