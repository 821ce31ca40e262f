// Stand-in for Google Mobile Ads AdView: an empty frame whose load never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Unlike the library, setting size or unit ID twice overwrites instead of throwing.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        LoadAdError.noFill(error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    public void destroy() {}
}
