// Stand-in for a Google Mobile Ads internal (mediation host) used by copied library code in InterstitialLoadCallback kind 3.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Dm {
    public void O3(InterstitialAd ad, String adapter, String placement) {}

    public static Object R3(LoadAdError error) {
        return error;
    }

    public void S3(Object error, String placement) {}
}
