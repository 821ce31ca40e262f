/*
 * Reacts to the full-screen show events of ads, and each constructor fixes a kind that chooses the
 * action. For the app-open ad (kind 0) it keeps AppOpenManager's appOpenAd and the static
 * isShowingAd in step with the screen, then hands control to the ActivityNavigator. For the three
 * clock screens it moves to Home_Screen_Activity once the ad is dismissed or fails to show, and
 * clears the static AppHelpers.interstitialAd once the ad appears.
 */
package app.ads;

import app.ads2.ActivityNavigator;
import app.ads2.NavigateRunnable;
import app.ads2.NavigateAfterAdTask;
import app.alarmclock.timers.TaskRunnable;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.measurement.AppHelpers;


public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    // 0: app-open ad, 1: analog clock screen, 2: digital clock screen, 3: main screen
    public final int kind;
    /**
     * The role of first and second depends on the constructor: kind 1 keeps the activity in first
     * and the Class in second, kinds 2 and 3 keep them the other way round, and kind 0 holds the
     * manager and the navigator.
     */
    public final Object first;
    public final Object second;
    
    public AppOpenFullScreenCallback(AppOpenManager appOpenManager, ActivityNavigator activityNavigator) {
        super();
        this.kind = 0;
        this.first = appOpenManager;
        this.second = activityNavigator;
    }
    
    public AppOpenFullScreenCallback(final AnalogClockActivity analogClockActivity) {
        this.kind = 1;
        this.second = Home_Screen_Activity.class;
        this.first = analogClockActivity;
    }
    
    public AppOpenFullScreenCallback(final Digital_Clock_Activity digital_Clock_Activity) {
        this.kind = 2;
        this.first = Home_Screen_Activity.class;
        this.second = digital_Clock_Activity;
    }
    
    public AppOpenFullScreenCallback(final MainActivity mainActivity) {
        this.kind = 3;
        this.first = Home_Screen_Activity.class;
        this.second = mainActivity;
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Kind 3 has no case of its own, so it falls to default, which treats second as a
        // MainActivity.
        switch (this.kind) {
            default: {
                ((MainActivity)this.second).runOnUiThread(new NavigateRunnable((MainActivity)this.second, (Class)this.first, 1));
                return;
            }
            case 2: {
                ((Digital_Clock_Activity)this.second).runOnUiThread(new NavigateAfterAdTask((Digital_Clock_Activity)this.second, (Class)this.first, 1));
                return;
            }
            case 1: {
                // Kind 1 reads the activity from first and the target class from second, the
                // reverse of kinds 2 and 3.
                final TaskRunnable task = new TaskRunnable(this, 7, (Class)this.second);
                ((AnalogClockActivity)this.first).runOnUiThread(task);
                return;
            }
            // Clearing appOpenAd and isShowingAd lets a later load show a new ad. afterEvent(true)
            // is the same signal AppOpenLoadListener sends when it does not show an ad, while a
            // failed load sends false.
            case 0: {
                ((AppOpenManager)this.first).appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                final ActivityNavigator activityNavigator = (ActivityNavigator)this.second;
                if (activityNavigator != null) {
                    activityNavigator.afterEvent(true);
                }
                return;
            }
        }
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        switch (this.kind) {
            default: {
                AppHelpers.openAndFinish((MainActivity)this.second, (Class)this.first);
                return;
            }
            case 2: {
                AppHelpers.openAndFinish((Digital_Clock_Activity)this.second, (Class)this.first);
                return;
            }
            case 1: {
                AppHelpers.openAndFinish((AnalogClockActivity)this.first, (Class)this.second);
                return;
            }
            case 0: {
                // A failed show leaves appOpenAd and isShowingAd as they are and only resumes
                // navigation.
                final ActivityNavigator activityNavigator = (ActivityNavigator)this.second;
                if (activityNavigator != null) {
                    activityNavigator.afterEvent(true);
                }
                return;
            }
        }
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 3: {
                AppHelpers.interstitialAd = null;
                return;
            }
            case 2: {
                AppHelpers.interstitialAd = null;
                return;
            }
            case 1: {
                AppHelpers.interstitialAd = null;
                return;
            }
            case 0: {
                // While this flag is true, AppOpenLoadListener.onAdLoaded reports afterEvent(true)
                // instead of showing a second ad over this one.
                AppOpenManager.isShowingAd = true;
                return;
            }
        }
    }
}
