package app.ads2

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.measurement.AppHelpers

/** Stores a loaded native ad and starts the follow-up native ad loads. */
class NativeAdCallback(
    val activity: Activity,
    val action: Int,
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Action 0 keeps the ad in AppHelpers.languageNativeAd and passes "Studio_Ads_NativeLangload" as the first key. Any
     * other value keeps it in AppHelpers.homeNativeAd, and both pass the same last two keys.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (action) {
            0 -> {
                AppHelpers.languageNativeAd = ad
                AppHelpers.logEvent(
                    activity,
                    "Studio_Ads_NativeLangload",
                    "Studio_Ads_NativeHomeload",
                    "Studio_Ads_NativeHomeload",
                )
            }

            else -> {
                AppHelpers.homeNativeAd = ad
                AppHelpers.logEvent(
                    activity,
                    "Studio_Ads_NativeHomeload",
                    "Studio_Ads_NativeHomeload",
                    "Studio_Ads_NativeHomeload",
                )
            }
        }
    }
}
