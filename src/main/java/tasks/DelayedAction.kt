/*
 * kind 7 expects an AlarmPreviewActivity and kind 8 an AlarmPreviewActivity11, or the cast throws
 * ClassCastException. Any other kind does nothing when run.
 */
package tasks

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11

/** Delayed task on [target]: 7 and 8 end a ringing screen that was left ringing too long. */
class DelayedAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as AlarmPreviewActivity).dismissAlarm()
            8 -> (target as AlarmPreviewActivity11).dismissAlarm()
        }
    }
}
