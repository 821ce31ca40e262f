package app.ads2

import android.app.Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SnoozeReminderActivity
import app.alarm.ui.StoragePermissionActivity
import com.google.android.gms.internal.measurement.ContextHelpers
import androidx.fragment.app.Fragment

/** Runs the action selected by [action] against [target] and returns its result, or [Unit]. */
class DeferredAction(val target: Any, val action: Int) : () -> Any? {

    /**
     * Every action returns Unit. [target] must have the
     * type its action casts to, or a ClassCastException is thrown.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                (target as AlarmPreviewActivity).dismissAlarm()
                return Unit
            }

            1 -> {
                (target as AlarmPreviewActivity11).dismissAlarm()
                return Unit
            }

            3 -> {
                val activity: Activity = target as SnoozeReminderActivity
                activity.finish()
                // Called right after finish with zero animations, so the activity closes without a
                // transition.
                activity.overridePendingTransition(0, 0)
                return Unit
            }

            7 -> {
                // The fragment must be attached, because a null activity fails the cast.
                ContextHelpers.openAppSettings((target as Fragment).activity as StoragePermissionActivity)
                return Unit
            }

            // Kinds 2, 4, 5, 6, 8 and the rest were lambdas of other classes merged into this one
            // (Room, SQLite framework, lifecycle internals) that nothing here creates.
            else -> return Unit
        }
    }
}
