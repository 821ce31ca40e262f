package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.i1_2

class NavigateRunnable(
    private val activity: MainActivity,
    private val navigationClass: Class<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (this.kind) {
            // Kind 0 also clears i1_2.b before navigating; other kinds leave it unchanged.
            0 -> {
                i1_2.b = false
                AppHelpers.preloadInterstitial(activity)
                AppHelpers.openAndFinish(activity, navigationClass)
            }

            else -> {
                AppHelpers.preloadInterstitial(activity)
                AppHelpers.openAndFinish(activity, navigationClass)
            }
        }
    }
}
