package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.measurement.i1_2

class NavigateAfterAdTask(
    val clockActivity: Digital_Clock_Activity,
    val navigateTarget: Class<*>,
    val mode: Int
) : Runnable {
    override fun run() {
        // Only mode 0 clears i1_2.b first. Any other value runs the same c1_2.y then c1_2.b
        // sequence without touching it.
        if (this.mode == 0) {
            i1_2.b = false
            c1_2.y(clockActivity)
            c1_2.b(clockActivity, navigateTarget)
            return
        }
        c1_2.y(clockActivity)
        c1_2.b(clockActivity, navigateTarget)
    }
}
