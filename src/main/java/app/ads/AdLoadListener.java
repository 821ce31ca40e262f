package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.V5_2;

public final class AdLoadListener extends f3.a_2 {
    public final InterstitialAdManager manager;

    public AdLoadListener(final InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void b(final d3.k_2 loadAdError) {
        // Cleared on both outcomes so loadAd can try again. A failure leaves loadedAd as it was.
        this.manager.isLoading = false;
        Log.d("NEMYYYY44", "onAdFailedToLoad: " + loadAdError.b);
    }

    @Override
    public final void d(final Object o) {
        // Once set, loadAd's null check skips further loads until the ad is cleared.
        this.manager.loadedAd = (V5_2) o;
        this.manager.isLoading = false;
        Log.d("NEMYYYY44", "onAdLoaded.@@@@@@@@@@@@@@");
    }
}
