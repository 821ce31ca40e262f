/*
 * Application subclass that sets up Firebase, Firebase Analytics, AppMetrica and Remote Config
 * when the process starts, and decides whether to show an app-open ad each time the app as a whole
 * returns to the foreground. It registers itself for per-activity callbacks and as a process
 * lifecycle observer. onActivityStarted records the latest started activity. onMoveToForeground
 * then reads that activity and the appOpenAdManager flags, and either shows a preloaded AppOpenAd
 * or asks the manager to load one. The static remoteConfig and consentGate stay null until
 * onCreate runs.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.Ads;

import tasks.StartupTask;

import androidx.multidex.MultiDex;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialShowCallback;

import listeners.AdShowListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ConsentGate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CallEndedDialogActivity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.measurement.AppHelpers;
import com.google.android.gms.internal.measurement.ContextHelpers;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static ConsentGate consentGate;
    /**
     * Named "firebase" and taken from RemoteConfigComponent in onCreate; the result of its fetch
     * goes to a StartupTask listener.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the app-open ad state that onMoveToForeground reads and sets: loadedAd, isLoading and
     * isShowingAd.
     */
    public InterstitialAdManager appOpenAdManager;
    /**
     * The last activity passed to onActivityStarted. Nothing in this class clears it, so after
     * that activity stops it still points to it until another activity starts.
     */
    public Activity currentActivity;

    /**
     * Runs before onCreate, so MultiDex is installed before any other setup; onCreate calls
     * install again.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Apart from onActivityStarted, these activity callbacks only log under the tag QWEEE and
     * change no state.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e("QWEEE", "onActivityCreated: ---------");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Log.e("QWEEE", "onActivityDestroyed: ---------");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Log.e("QWEEE", "onActivityPaused: ---------");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Log.e("QWEEE", "RESUMEEE: ---------" + String.valueOf(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.e("QWEEE", "onActivitySaveInstanceState: ---------");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Log.e("QWEEE", "started: ---------");
        // onMoveToForeground uses this activity twice: it checks the activity's type, and it
        // passes the activity to show or loadAd.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Log.e("QWEEE", "onActivityStopped: ---------");
    }



    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        getApplicationContext();
        // Both registrations are needed. The first feeds currentActivity through
        // onActivityStarted, and the second delivers ON_START to onMoveToForeground.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        InterstitialAdManager adManager = new InterstitialAdManager(0);
        // The manager starts with no ad and both flags false, so the first foreground event with
        // ads on goes to loadAd, not show.
        adManager.loadedAd = null;
        adManager.isLoading = false;
        adManager.isShowingAd = false;
        this.appOpenAdManager = adManager;


        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());
        remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        consentGate = new ConsentGate();
        // Build the config settings, apply them, then fetch
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The interval here is 0 seconds.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // The settings are applied before fetch() is called.
        remoteConfig.setConfigSettingsAsync(settings);
        // fetch only downloads values; acting on them, on success or failure, is left to the
        // StartupTask listener.
        remoteConfig.fetch().addOnCompleteListener(new StartupTask(this, 6));

    }

    /**
     * Runs on the process ON_START. The checks run in order: an excluded screen or the skip flag,
     * then an active interstitial, then the ads status, then whether an ad is already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Activity activity = currentActivity;
        // No ad while the splash screen or the call-ended dialog is the current activity, or while
        // AppHelpers.skipAppOpenAd is 1.
        if ((activity instanceof Splash_Screen_Activity) || (AppHelpers.skipAppOpenAd == 1) || (activity instanceof CallEndedDialogActivity)) {
            Log.d("ORANGEE", "YES");
            Log.d("ORANGEE", "#####----------");
            return;
        }
        Log.d("ORANGEE", "NO===========" + AppHelpers.adsStatus(this));
        if (ContextHelpers.interstitialActive) {
            Log.d("ORANGEE", "retuen===========");
            return;
        }
        // The comparison ignores case, so "ON" also passes. Any other status, including an empty
        // one, neither shows nor loads an ad.
        if (AppHelpers.adsStatus(this).equalsIgnoreCase("on")) {
            Log.d("ORANGEE", "ONNNNNNN===========");
            InterstitialAdManager adManager = this.appOpenAdManager;
            Activity shownActivity = this.currentActivity;
            AdShowListener showListener = new AdShowListener(3);
            // Show the loaded ad, or start loading one if none is ready
            if (!adManager.isShowingAd) {
                AppOpenAd ad = (AppOpenAd) adManager.loadedAd;
                if (ad != null) {
                    InterstitialShowCallback showCallback = new InterstitialShowCallback(adManager, showListener, shownActivity);
                    // The callback is attached before show, so the ad's full-screen events reach
                    // InterstitialShowCallback together with the manager, listener and activity.
                    ad.setFullScreenContentCallback(showCallback);
                    // The flag is set before show, so a foreground event that arrives while the ad
                    // is up is already stopped by the check above.
                    adManager.isShowingAd = true;
                    ad.show(shownActivity);
                } else {
                    Log.d("OPENADDD44", "The app open ad is not ready yet.");
                    // Nothing is shown this time. The ad loaded now can appear only on a later
                    // foreground event.
                    adManager.loadAd(shownActivity);
                }
            }
        }
    }

}
