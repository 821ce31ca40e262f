package app.ads2

import android.view.View

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.google.android.gms.internal.measurement.ContextHelpers

/**
 * Action 0 finishes the activity, and any other value dismisses the alarm. Both paths then call
 * cancelAll on what ContextHelpers.notificationManager returns.
 */
class AlarmPreviewClickListener2(
    @JvmField val activity: AlarmPreviewActivity11,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
                ContextHelpers.notificationManager(activity).cancelAll()
            }
            else -> {
                activity.dismissAlarm()
                ContextHelpers.notificationManager(activity).cancelAll()
            }
        }
    }
}
