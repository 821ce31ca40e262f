package app.ads2

import android.view.View

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.google.android.gms.internal.measurement.i1_2

/**
 * Action 0 finishes the activity, and any other value dismisses the alarm. Both paths then call
 * cancelAll on what i1_2.q returns.
 */
class AlarmPreviewClickListener2(
    @JvmField val activity: AlarmPreviewActivity11,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
                i1_2.q(activity).cancelAll()
            }
            else -> {
                activity.dismissAlarm()
                i1_2.q(activity).cancelAll()
            }
        }
    }
}
