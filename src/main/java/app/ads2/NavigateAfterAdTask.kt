package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers

class NavigateAfterAdTask(
    val clockActivity: Digital_Clock_Activity,
    val navigateTarget: Class<*>,
    val mode: Int
) : Runnable {
    override fun run() {
        // Only mode 0 clears ContextHelpers.interstitialActive first. Any other value runs the same AppHelpers.preloadInterstitial then AppHelpers.openAndFinish
        // sequence without touching it.
        if (this.mode == 0) {
            ContextHelpers.interstitialActive = false
            AppHelpers.preloadInterstitial(clockActivity)
            AppHelpers.openAndFinish(clockActivity, navigateTarget)
            return
        }
        AppHelpers.preloadInterstitial(clockActivity)
        AppHelpers.openAndFinish(clockActivity, navigateTarget)
    }
}
