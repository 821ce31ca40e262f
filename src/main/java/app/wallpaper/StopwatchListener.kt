/*
 * Mirrors stopwatch progress into the service's notification and shuts the service down when the
 * stopwatch stops. onTick rewrites notification 10001 from the service's shared builder, throttled
 * through lastUpdate. onStateChanged removes the foreground notification before stopping the
 * service.
 */
package app.wallpaper

import com.belmera.digitalclock.livewallpaer.alarmclock.services.StopwatchService
import androidx.core.app.ServiceCompat
import app.helpers.StopwatchObserver
import app.helpers.StopwatchStatus
import app.time.formatTime
import com.belmera.digitalclock.livewallpaer.alarmclock.R

class StopwatchListener(val service: StopwatchService) : StopwatchObserver {

    /**
     * Time of the last notification update
     */
    var lastUpdate = 0L

    /**
     * On Tick: refreshes the notification at most every 500 ms
     */
    override fun onTick(elapsedTime: Long, lapTime: Long, stopped: Boolean) {
        // While the service has updates paused, nothing is posted and lastUpdate keeps its value.
        if(!service.updatesPaused) {
            // With lastUpdate at 1000, a tick at 1400 is skipped and a tick at 1501 updates.
            // Because lastUpdate starts at 0, the first tick passes.
            if (System.currentTimeMillis() - lastUpdate > 500) {
                lastUpdate = System.currentTimeMillis()

                val mNotificationTime = formatTime(false, elapsedTime)
                val mBuilder = service.notificationBuilder
                mBuilder.setContentTitle(mNotificationTime)
                mBuilder.setContentText(service.getString(R.string.stopwatch))


                service.notificationManager.notify(10001, mBuilder.build())
            }
        }
    }


    override fun onStateChanged(state: StopwatchStatus) {
        if(state == StopwatchStatus.STOPPED){
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)

            service.stopSelf()
        }
    }

}
