package app.ads2

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity

class SplashAdLoadCallback(
    private val activity: Splash_Screen_Activity
) : f3.a_2() {

    override fun d(interstitialAd: n3.a_2) {
        Splash_Screen_Activity.appOpenAd = interstitialAd

        // Only call c while the splash is at least STARTED; a load that finishes in the background
        // just keeps the ad stored.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Splash_Screen_Activity.appOpenAd?.c(activity)
        }

        Splash_Screen_Activity.appOpenAd?.b(AdCallback(activity, 4))
    }

    override fun b(loadAdError: d3.k_2) {
        Log.d("MANNN96", "onAdFailedToLoad: failllllllll $loadAdError")
        // Clear the stored ad before moving on, so a failed load leaves nothing behind.
        Splash_Screen_Activity.appOpenAd = null
        activity.navigateNext()
    }
}
