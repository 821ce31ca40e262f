/*
 * A foreground service that mirrors all running timers in one ongoing countdown notification, plus
 * static helpers for the finished-timer alert. update checks the stored timers and either starts
 * the service or stops it. Each start re-reads the timers, picks the one with the least time left
 * and counts down to its end, or stops itself when none runs. showFinished posts a separate
 * high-importance alert under the timer's own id, and hideFinished cancels it by that id. Every
 * content intent comes from openTimer, keyed by the timer id.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.models.Timer
import com.belmera.digitalclock.livewallpaer.alarmclock.models.TimerState
import com.belmera.digitalclock.livewallpaer.alarmclock.receivers.HideTimerReceiver
import timerdata.TimerRepository

/** Foreground service while a timer runs; its notification counts down to the next timer's end. */
class TimerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The DAO read runs synchronously on the main thread, which is where onStartCommand is
        // called.
        val running = TimerRepository.dao(this).getTimers().filter { it.state is TimerState.Running }
        // The running timer with the smallest tick is chosen; with ticks 90000 and 30000, the
        // second one wins. tick is added to currentTimeMillis below, so it is read as milliseconds
        // left.
        val next = running.minByOrNull { (it.state as TimerState.Running).tick }
        val nm = getSystemService(NotificationManager::class.java)
        // Re-creating the channel on every start does not change one that already exists.
        nm.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.timer_label), NotificationManager.IMPORTANCE_LOW))
        val builder = NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.drawable.timer_icon)
        if (next == null) {
            // A foreground start must be answered with startForeground even when the timers stopped meanwhile.
            startForeground(NOTIFICATION_ID, builder.build())
            // Removes the placeholder notification again, so no blank notification stays behind
            // after the service stops.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val notification = builder
            .setContentTitle(next.label.ifEmpty { getString(R.string.timer_label) })
            .setContentText(resources.getQuantityString(R.plurals.timers_running, running.size, running.size))
            .setWhen(System.currentTimeMillis() + (next.state as TimerState.Running).tick)
            .setUsesChronometer(true)
            .setChronometerCountDown(true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(openTimer(this, next.id!!))
            .build()
        // Calling startForeground again with the same id updates the visible notification in
        // place.
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    // used by DispatchTask
    fun buildNotification(id: Int, text: String, label: String): Notification {
        // The channel is ensured first so the builder's channel id exists. The notification is
        // plain ongoing text with no chronometer.
        getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.timer_label), NotificationManager.IMPORTANCE_LOW))
        return NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.drawable.timer_icon).setContentTitle(label)
            .setContentText(text).setOngoing(true).setContentIntent(openTimer(this, id)).build()
    }

    companion object {
        /**
         * Shared by every ongoing notification from this service; finished alerts use the timer id
         * instead.
         */
        const val NOTIFICATION_ID = 10004
        private const val CHANNEL = "timer_running"

        /** Starts the service, which stops itself when no timer runs. */
        fun update(context: Context) {
            // This is another synchronous DAO read, on the caller's thread.
            if (TimerRepository.dao(context).getTimers().any { it.state is TimerState.Running }) {
                // Android 12+ may refuse a foreground start from the background; the timers still run.
                runCatching { ContextCompat.startForegroundService(context, Intent(context, TimerService::class.java)) }
            } else {
                // Stopping a service that is not running does nothing.
                context.stopService(Intent(context, TimerService::class.java))
            }
        }

        /** The finished timer's alert, under the timer's id, with its sound, vibration and a dismiss action. */
        fun showFinished(context: Context, timer: Timer) {
            val id = timer.id!!
            // A channel's sound and vibration cannot change after creation, so each sound and
            // vibrate pair gets its own channel id. For example, the same URI with vibrate true
            // and with vibrate false gives two channels that differ only in their suffix.
            val channel = "timer_" + timer.soundUri.hashCode() + "_" + timer.vibrate
            val nm = context.getSystemService(NotificationManager::class.java)
            nm.createNotificationChannel(NotificationChannel(channel, context.getString(R.string.timer_label), NotificationManager.IMPORTANCE_HIGH).apply {
                setSound(Uri.parse(timer.soundUri), AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                enableVibration(timer.vibrate)
            })
            // Using the timer id as request code keeps each timer's broadcast apart, and
            // FLAG_UPDATE_CURRENT refreshes the extra when the same id repeats. This intent serves
            // both as the swipe-away delete intent and as the Dismiss button, so either path
            // reaches HideTimerReceiver.
            val dismiss = PendingIntent.getBroadcast(
                context, id, Intent(context, HideTimerReceiver::class.java).putExtra("timer_id", id),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // the ringing screen in its timer mode (no alarm_id), opened as AlarmReceiver opens an alarm's
            val ring = Intent(context, AlarmPreviewActivity::class.java).putExtra("timer_id", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            // The alert is posted under the timer id, the id that hideFinished cancels. Passing
            // true to setFullScreenIntent also marks it high priority.
            nm.notify(id, NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.timer_icon)
                .setContentTitle(timer.label.ifEmpty { context.getString(R.string.timer_label) })
                .setContentText(context.getString(R.string.timer_finished))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(openTimer(context, id))
                .setFullScreenIntent(PendingIntent.getActivity(context, id, ring, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE), true)
                .setDeleteIntent(dismiss)
                .addAction(0, context.getString(R.string.ios_dismiss), dismiss)
                .setAutoCancel(true)
                .build())
        }

        /** The timers tab of the main screen, scrolled to timer [id]. */
        private fun openTimer(context: Context, id: Int) = PendingIntent.getActivity(
            context, id,
            Intent().setClassName(context, context.packageName + ".activities.MainActivity").putExtra("open_tab", 3).putExtra("timer_id", id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        /**
         * Cancels the alert from showFinished, since both use the timer id as the notification id.
         */
        fun hideFinished(context: Context, id: Int) = context.getSystemService(NotificationManager::class.java).cancel(id)
    }
}
