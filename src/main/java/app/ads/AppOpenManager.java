/*
 * Tracks the activity that was last started or resumed, so that an app-open ad can be shown over
 * it, and holds the loaded app-open ad. The constructor registers the manager for activity
 * lifecycle events through the splash activity. isShowingAd is static and is shared with the ad
 * callbacks.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenLoadListener loadCallback;
    public static boolean isShowingAd = false;
    public Activity currentActivity;
    public final Splash_Screen_Activity splashActivity;

    public AppOpenManager(Splash_Screen_Activity splashActivity) {
        this.splashActivity = splashActivity;
        this.splashActivity.registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears currentActivity, even when another activity is current,
        // until the next start or resume sets it again.
        currentActivity = null;
    }
}
