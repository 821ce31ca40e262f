/*
 * With kind 2 it registers every stored alarm again through rescheduleAllAlarms; any other kind
 * does nothing.
 */
package app.ads2

import app.alarm2.rescheduleAllAlarms
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity

/** Background work of the main screen; kind 2 sets the alarm manager entries again from the stored alarms. */
class RescheduleAlarmsTask(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) rescheduleAllAlarms(activity)
    }
}
