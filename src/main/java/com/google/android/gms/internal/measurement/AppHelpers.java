/*
 * Static state and helpers shared across screens: analytics logging, the saved language and locale
 * switching, a network check, the ads on/off switch, rating flags, and native and interstitial ad
 * loading. The static ad fields live for the whole process, so their values carry over between
 * activities. They are filled outside this class and read by the show and preload methods.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.ads.AdViewListener;
import app.ads.InterstitialAdCallback;
import app.ads.NativeAdLoader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

/** The app's ads, locale, analytics and navigation helpers. */
public final class AppHelpers {
    /**
     * One ad unit string serves both the interstitial and the native requests.
     */
    public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    /** Flag file and key of the ad switch, stored from remote config by StartupTask. */
    public static final String ADS_STATUS = "Ads_Status";

    public static boolean interstitialOnBack;
    /** 1 while the app sends the user to an outside screen: no app-open ad on return. */
    public static int skipAppOpenAd;
    /**
     * Read by showLanguageNative; while it is null, nothing is bound.
     */
    public static NativeAd languageNativeAd;
    /**
     * Read by showHomeNative; while it is null, nothing is bound.
     */
    public static NativeAd homeNativeAd;
    /**
     * preloadInterstitial loads only while this is null, so it must be cleared after an ad is
     * shown before another load can start.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Every event carries the same two string parameters, screen and label.
     */
    public static void logEvent(Context context, String event, String screen, String label) {
        Bundle params = new Bundle();
        params.putString("screen", screen);
        params.putString("label", label);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    public static void openAndFinish(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }

    public static String savedLanguage(Context context) {
        // Returns "en" when no language has been saved yet.
        return context.getSharedPreferences("LANG", Context.MODE_PRIVATE).getString("lang", "en");
    }

    public static void applyLanguage(Context context, String language) {
        // Expects a bare language code such as "fr".
        Locale locale = new Locale(language);
        // Also setting the JVM default makes locale-sensitive formatting follow the chosen
        // language, not only the resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Only this context's resources change; views that are already inflated keep their text
        // until they are recreated.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** True once the first-run language screen was completed. */
    public static boolean isLanguageChosen(Context context) {
        // Reads the key "color" in the SETLANG file, which stays false until something writes true
        // there.
        return context.getSharedPreferences("SETLANG", Context.MODE_PRIVATE).getBoolean("color", false);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and the absence of an active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The ad switch, "on" or "off". */
    public static String adsStatus(Context context) {
        // When no value is stored, the switch reads "on", so ads stay enabled until a value is
        // written.
        return context.getSharedPreferences(ADS_STATUS, Context.MODE_PRIVATE).getString(ADS_STATUS, "on");
    }

    /** Preloads the next interstitial into interstitialAd after one was shown. */
    public static void preloadInterstitial(Activity activity) {
        // Loads only when no ad is held, the network is up and the switch is "on" in any letter
        // case. The loaded ad arrives later through InterstitialAdCallback.
        if (interstitialAd == null && isOnline(activity) && adsStatus(activity).equalsIgnoreCase("on")) {
            InterstitialAd.load(activity, AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdCallback());
        }
    }

    /** True once the user rated the app. */
    public static boolean isRated(Context context) {
        // The flag is stored as a string with inverted meaning: the default "true" means not yet
        // rated, and markRated writes "false".
        return "false".equals(context.getSharedPreferences("Rating", Context.MODE_PRIVATE).getString("rate", "true"));
    }

    public static void markRated(Activity activity) {
        activity.getSharedPreferences("Rating", Context.MODE_PRIVATE).edit().putString("rate", "false").apply();
    }

    public static <T> void moveLastToFront(List<T> list) {
        // Moves the last element to index 0, so [a, b, c] becomes [c, a, b]; an empty list is left
        // unchanged.
        if (!list.isEmpty()) list.add(0, list.remove(list.size() - 1));
    }

    /** Big native ad on the language screens. */
    public static void loadBigLanguageNative(Activity activity, ViewGroup adFrame, RelativeLayout container, LinearLayout layout, FrameLayout shimmer) {
        loadNative(activity, adFrame, container, layout, shimmer, 0, 0);
    }

    /** Medium native ad on the language screens. */
    public static void loadMediumLanguageNative(Activity activity, ViewGroup adFrame, RelativeLayout container, LinearLayout layout, FrameLayout shimmer) {
        loadNative(activity, adFrame, container, layout, shimmer, 0, 1);
    }

    /** Native ad on the home screen. */
    public static void loadHomeNative(Activity activity, ViewGroup adFrame, RelativeLayout container, LinearLayout layout, FrameLayout shimmer) {
        loadNative(activity, adFrame, container, layout, shimmer, 1, 2);
    }

    /**
     * The two ints select behaviour in NativeAdLoader and AdViewListener. Both language variants
     * use loader kind 0 and differ by listener kind, 0 for big and 1 for medium, while home uses 1
     * and 2.
     */
    private static void loadNative(Activity activity, ViewGroup adFrame, RelativeLayout container, LinearLayout layout,
                                   FrameLayout shimmer, int loaderKind, int listenerKind) {
        // Every call builds a fresh loader and request, and nothing here checks the network or the
        // ad switch.
        new AdLoader.Builder(activity, AD_UNIT)
                .forNativeAd(new NativeAdLoader(loaderKind, activity, adFrame, shimmer))
                .withAdListener(new AdViewListener(container, adFrame, shimmer, activity, layout, listenerKind))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void showHomeNative(NativeAdView view, Activity activity) {
        // Binds the stored home ad, doing nothing while that ad is null.
        populate(view, homeNativeAd);
    }

    public static void showLanguageNative(NativeAdView view, Activity activity) {
        populate(view, languageNativeAd);
    }

    private static void populate(NativeAdView view, NativeAd ad) {
        if (ad == null) return;
        // Only the headline text is copied into the view; setNativeAd then registers the ad with
        // the view, and other assets stay as the layout has them.
        if (view.getHeadlineView() instanceof TextView) ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        view.setNativeAd(ad);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        // Passes a null cancellation signal, so this query cannot be cancelled from here.
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
