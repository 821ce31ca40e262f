package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.measurement.AppHelpers;

/**
 * Each kind clears its own static field in AppHelpers before calling AppHelpers.logEvent. Kind 0 uses languageNativeAd and the
 * NativeLangfail name; any other kind uses homeNativeAd and the NativeHomefail name.
 */
public final class NativeAdFailureCallback extends AdListener {
    public final int kind;
    public final Activity activity;

    public NativeAdFailureCallback(Activity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0:
                Log.d("NKIKIUUU4", "onAdFailedToLoad: =======");
                AppHelpers.languageNativeAd = null;
                AppHelpers.logEvent(activity, "Nova_Ads_NativeLangfail", "Nova_Ads_NativeLangfail", "Nova_Ads_NativeLangfail");
                break;
            // Every kind other than 0 lands here, not only 1.
            default:
                Log.d("NIMIIII1222", "onAdFailedToLoad: =======");
                AppHelpers.homeNativeAd = null;
                AppHelpers.logEvent(activity, "Nova_Ads_NativeHomefail", "Nova_Ads_NativeHomefail", "Nova_Ads_NativeHomefail");
                break;
        }
    }
}
