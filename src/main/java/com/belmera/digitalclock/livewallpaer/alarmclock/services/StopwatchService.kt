/*
 * A foreground service that shows an ongoing, low-importance stopwatch notification and registers
 * a StopwatchListener in the shared StopwatchState.listeners list for as long as it lives. The
 * manager, builder and updatesPaused are public state, reachable from the listener, which receives
 * this service. onDestroy unregisters the listener so the shared list holds no reference to a
 * destroyed service.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.helpers.StopwatchState
import app.wallpaper.StopwatchListener
import com.belmera.digitalclock.livewallpaer.alarmclock.R

/** Keeps the running stopwatch in notification 10001; its listener ends the service when the stopwatch stops. */
class StopwatchService : Service() {
    var updatesPaused = false
    lateinit var notificationManager: NotificationManager
    lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * The same instance is added in onCreate and removed in onDestroy, so removal finds exactly
     * what was added.
     */
    private val listener = StopwatchListener(this)

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("stopwatch", getString(R.string.stopwatch), NotificationManager.IMPORTANCE_LOW)
            )
        }
        notificationBuilder = NotificationCompat.Builder(this, "stopwatch")
            .setSmallIcon(R.drawable.ic_stopwatch)
            .setContentTitle(getString(R.string.stopwatch))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
        // The notification goes up in onCreate, so it is posted once per service instance rather
        // than once per start command.
        startForeground(10001, notificationBuilder.build())
        StopwatchState.listeners.add(listener)
    }

    /**
     * If the process is killed, the service is not recreated; it returns only when something
     * starts it again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_NOT_STICKY

    override fun onDestroy() {
        StopwatchState.listeners.remove(listener)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
