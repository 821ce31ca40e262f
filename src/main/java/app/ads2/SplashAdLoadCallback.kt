/*
 * Receives the load result for the splash screen's interstitial ad. A loaded ad is kept in the
 * activity's shared static slot and shown if the splash is visible. A failure clears that slot and
 * moves straight on to the next screen.
 */
package app.ads2

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity

class SplashAdLoadCallback(
    private val activity: Splash_Screen_Activity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Splash_Screen_Activity.splashInterstitialAd = interstitialAd

        // Only call show while the splash is at least STARTED; a load that finishes in the background
        // just keeps the ad stored.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Splash_Screen_Activity.splashInterstitialAd?.show(activity)
        }

        // The full-screen callback is attached after show() is called. It is also attached to an
        // ad that was only stored while the splash was in the background.
        Splash_Screen_Activity.splashInterstitialAd?.setFullScreenContentCallback(FullScreenAdCallback(activity, 4))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("MANNN96", "onAdFailedToLoad: failllllllll $loadAdError")
        Splash_Screen_Activity.splashInterstitialAd = null
        activity.navigateNext()
    }
}
