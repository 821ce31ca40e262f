/*
 * Native ad load callback that stores each loaded ad in a shared static slot, builds an ad view
 * from a layout and swaps it into a container. Kind 0 fills AppHelpers.languageNativeAd and kind 1
 * fills AppHelpers.homeNativeAd, both with native_ad_medium. Every other kind logs an analytics
 * event, uses native_ad_aftercall and fills AfterCallNativeAd.cachedAd. In each case frame is
 * hidden and layoutFrame receives the new view.
 */
package app.ads;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.nativead.AfterCallNativeAd;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.measurement.AppHelpers;

/**
 * Native ad callback. Kinds 0 and 1 inflate one layout and store the ad in AppHelpers fields f and e;
 * every other kind inflates a second layout and stores it in AfterCallNativeAd.cachedAd.
 */
public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public final FrameLayout frame;
    public final Activity activity;
    public final ViewGroup layoutFrame;

    /**
     * Arguments arrive as (kind, activity, viewGroup, frame). The three-argument form below takes
     * frame before viewGroup and always selects kind 2, which runs the default after-call branch.
     */
    public NativeAdLoader(int kind, Activity activity, ViewGroup viewGroup, FrameLayout frameLayout) {
        this.kind = kind;
        this.frame = frameLayout;
        this.activity = activity;
        this.layoutFrame = viewGroup;
    }

    public NativeAdLoader(Activity activity, FrameLayout frameLayout, ViewGroup viewGroup) {
        this.kind = 2;
        this.activity = activity;
        this.frame = frameLayout;
        this.layoutFrame = viewGroup;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Each branch inflates with a null parent, and the view only gains a parent at addView.
        // Calling removeAllViews first makes the new ad view the container's only child, replacing
        // any earlier one.
        switch (kind) {
            case 0:
                this.frame.setVisibility(View.GONE);
                Activity activity = this.activity;
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_medium, null);
                TextView headlines = (TextView) nativeAdView.findViewById(R.id.ad_headline);
                // The slot is overwritten before the populate call, so any ad stored earlier for
                // this kind is replaced even if showing it later fails.
                AppHelpers.languageNativeAd = nativeAd;
                AppHelpers.showLanguageNative(nativeAdView, activity);
                this.layoutFrame.removeAllViews();
                this.layoutFrame.addView(nativeAdView);
                return;
            case 1:
                Log.d("HERON0011", "loadHomeMedium_NativeAdsID1: ");
                this.frame.setVisibility(View.GONE);
                Activity activity2 = this.activity;
                NativeAdView nativeAdView2 = (NativeAdView) activity2.getLayoutInflater().inflate(R.layout.native_ad_medium, null);
                TextView headlinetext = (TextView) nativeAdView2.findViewById(R.id.ad_headline);
                AppHelpers.homeNativeAd = nativeAd;
                AppHelpers.showHomeNative(nativeAdView2, activity2);
                this.layoutFrame.removeAllViews();
                this.layoutFrame.addView(nativeAdView2);
                return;
            default:
                Log.e("KESTREL", "Loadd: ------------");
                Activity activity3 = this.activity;
                // Only this branch records an analytics event, and it does so before the view is
                // inflated or shown.
                AppHelpers.logEvent(activity3, "Vela_LoadshowNative_Aftercall", "Vela_LoadshowNative_Aftercall", "Vela_LoadshowNative_Aftercall");
                this.frame.setVisibility(View.GONE);
                NativeAdView nativeAdView3 = (NativeAdView) activity3.getLayoutInflater().inflate(R.layout.native_ad_aftercall, null);
                Button buttonCtaButton = (Button) nativeAdView3.findViewById(R.id.ad_headline);
                AfterCallNativeAd.cachedAd = nativeAd;
                AfterCallNativeAd.populateNativeAdView(nativeAd, nativeAdView3, activity3);
                this.layoutFrame.removeAllViews();
                this.layoutFrame.addView(nativeAdView3);
                return;
        }
    }
}
