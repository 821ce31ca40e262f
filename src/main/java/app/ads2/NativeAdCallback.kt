package app.ads2

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.measurement.c1_2

/** Stores a loaded native ad and starts the follow-up native ad loads. */
class NativeAdCallback(
    val activity: Activity,
    val action: Int,
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Action 0 keeps the ad in c1_2.e and passes "Studio_Ads_NativeLangload" as the first key. Any
     * other value keeps it in c1_2.f, and both pass the same last two keys.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (action) {
            0 -> {
                c1_2.e = ad
                c1_2.a(
                    activity,
                    "Studio_Ads_NativeLangload",
                    "Studio_Ads_NativeHomeload",
                    "Studio_Ads_NativeHomeload",
                )
            }

            else -> {
                c1_2.f = ad
                c1_2.a(
                    activity,
                    "Studio_Ads_NativeHomeload",
                    "Studio_Ads_NativeHomeload",
                    "Studio_Ads_NativeHomeload",
                )
            }
        }
    }
}
