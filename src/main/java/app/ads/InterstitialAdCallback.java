package app.ads;

import android.util.Log;

import com.google.android.gms.internal.measurement.c1_2;

/**
 * Keeps the last loaded interstitial in c1_2.g_2 and clears it to null when a load fails.
 */
public final class InterstitialAdCallback extends f3.a_2 {

    @Override
    public final void d(Object obj) {
        n3.a_2 fullScreenAdCallback = (n3.a_2) obj;
        Log.d("FINCH22", "interstitialAd " + fullScreenAdCallback);
        c1_2.g_2 = fullScreenAdCallback;
    }

    @Override
    public final void b(d3.k_2 loadAdError) {
        Log.d("FINCH22", "onAdFailedToLoad: " + loadAdError.b);
        c1_2.g_2 = null;
    }
}
