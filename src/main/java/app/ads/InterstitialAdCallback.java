/*
 * Load callback for interstitial ads whose only effects are a debug log and a write to one shared
 * static field.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.measurement.AppHelpers;

/**
 * Keeps the last loaded interstitial in AppHelpers.interstitialAd and clears it to null when a load fails.
 */
public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdLoaded(InterstitialAd fullScreenAdCallback) {
        Log.d("FINCH22", "interstitialAd " + fullScreenAdCallback);
        // Each successful load overwrites the field, so only the most recent interstitial is held
        // and any earlier one is dropped.
        AppHelpers.interstitialAd = fullScreenAdCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("FINCH22", "onAdFailedToLoad: " + loadAdError.getMessage());
        // A failure also clears an ad loaded earlier, not only the one that failed.
        AppHelpers.interstitialAd = null;
    }
}
