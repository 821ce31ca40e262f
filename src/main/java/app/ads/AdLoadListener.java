/*
 * Receives the result of an app-open ad load started by InterstitialAdManager.loadAd. On success
 * it stores the ad in the manager's loadedAd, and in both outcomes it clears isLoading so that a
 * later loadAd call can start again.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdLoadListener(final InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        this.manager.isLoading = false;
        Log.d("NEMYYYY44", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(final AppOpenAd o) {
        this.manager.loadedAd = o;
        this.manager.isLoading = false;
        Log.d("NEMYYYY44", "onAdLoaded.@@@@@@@@@@@@@@");
    }
}
