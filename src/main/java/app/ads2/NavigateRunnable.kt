/*
 * Preloads an interstitial through AppHelpers and then opens navigationClass from the activity
 * with AppHelpers.openAndFinish. The preload call always comes before navigation, whatever the
 * kind.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers

class NavigateRunnable(
    private val activity: MainActivity,
    private val navigationClass: Class<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (this.kind) {
            // Kind 0 also clears ContextHelpers.interstitialActive before navigating; other kinds leave it unchanged.
            0 -> {
                ContextHelpers.interstitialActive = false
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
