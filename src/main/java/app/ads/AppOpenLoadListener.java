package app.ads;

import android.util.Log;

import app.ads2.ActivityNavigator;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final ActivityNavigator callback;
    
    public AppOpenLoadListener(AppOpenManager appOpenManager, ActivityNavigator activityNavigator) {
        super();
        this.manager = appOpenManager;
        this.callback = activityNavigator;
    }
    
    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Unlike onAdLoaded, there is no null check here, so a listener whose load can fail needs a
        // non-null callback.
        this.callback.afterEvent(false);
    }
    
    @Override
    public final void onAdLoaded(final AppOpenAd appOpenAd) {
        this.manager.appOpenAd = appOpenAd;
        // Shows only if no app-open ad is already up. Otherwise navigation continues with true as
        // though the ad had run.
        if (!AppOpenManager.isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            // The callback must be attached before show() shows the ad, or its events are not
            // delivered here.
            this.manager.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this.manager, this.callback));
            this.manager.appOpenAd.show(this.manager.currentActivity);
        }
        else {
            final ActivityNavigator callback = this.callback;
            if (callback != null) {
                callback.afterEvent(true);
            }
            Log.d("AppOpenManager", "Can not show ad.");
        }
    }
}
