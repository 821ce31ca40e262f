/*
 * Runs one step of the splash flow for Splash_Screen_Activity. Step 0 picks one of three paths:
 * start loading an interstitial, start loading an app-open ad through the shared AppOpenManager,
 * or call navigateNext at once. Any other step only calls navigateNext. Both loads are
 * asynchronous. SplashAdLoadCallback receives the interstitial result, and AppOpenLoadListener,
 * which wraps ActivityNavigator(splash, 2), receives the app-open result.
 */
package app.ads2

import android.content.Context
import android.os.Build
import android.util.Log
import app.ads.AppOpenLoadListener
import app.ads.AppOpenManager
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.AppHelpers

class SplashStepRunnable(
    val activity: Splash_Screen_Activity,
    val step: Int
) : Runnable {

    override fun run() {
        val splash = activity
        when (step) {
            0 -> {
                Log.d("SplashTimer", "5 seconds completed, calling All_Code." )

                // When isPaused is true, step 0 does nothing at all, not even navigateNext.
                if (!splash.isPaused) {
                    Log.d("SplashFlow", "MoveToNext: --------++-----" )
                    if (AppHelpers.isOnline(splash)) {
                        if (AppHelpers.adsStatus(splash) == "on") {
                            Log.d("SplashFlow", "MoveToNext: ------statuss  " + AppHelpers.adsStatus(splash))
                            // A missing "Is_Splash_Inter" preference reads as "true", so the
                            // interstitial is loaded unless a different value has been stored.
                            if (
                                    splash.getSharedPreferences(
                                        "Is_Splash_Inter",
                                        Context.MODE_PRIVATE
                                    ).getString("Is_Splash_Inter", "true") == "true"
                            ) {
                                Log.d(
                                    "SplashFlow",
                                    "MoveToNext: "+ (
                                        splash.getSharedPreferences(
                                            "Is_Splash_Inter",
                                            Context.MODE_PRIVATE
                                        ).getString("Is_Splash_Inter", "true") == "true")
                                )
                                Log.d("SplashInter", "loadInterAdmob_ID1:==================== ")
                                val requestBuilder = AdRequest.Builder()
                                InterstitialAd.load(
                                    splash,
                                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                                    requestBuilder.build(),
                                    SplashAdLoadCallback(splash)
                                )
                            } else {
                                Log.d("SplashFlow", "MoveToNext: elseeeee ======= " )
                                // The app-open path needs API 29 or later; older devices navigate
                                // straight away.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // appOpenManager is a static created once from
                                    // Splash_Screen_Activity.instance and reused on later runs.
                                    if (Splash_Screen_Activity.appOpenManager == null) {
                                        Log.d("AppOpenInit", "getAppOpenManager: " + Splash_Screen_Activity.instance)
                                        Splash_Screen_Activity.appOpenManager = AppOpenManager(Splash_Screen_Activity.instance)
                                    }
                                    val appOpenManager = Splash_Screen_Activity.appOpenManager!!
                                    val listener = ActivityNavigator(splash, 2)
                                    // loadCallback is replaced on every run, so the load below
                                    // reports to a navigator bound to this splash instance.
                                    appOpenManager.loadCallback = AppOpenLoadListener(appOpenManager, listener)
                                    Log.d("AppOpenFetch", "fetchAd: " )
                                    Log.d("NPA", false.toString() )
                                    val requestBuilder = AdRequest.Builder()
                                    val request = requestBuilder.build()
                                    val callback = appOpenManager.loadCallback
                                    // The ad loads against the manager's splashActivity rather
                                    // than splash, and receives the callback assigned just above.
                                    AppOpenAd.load(
                                        appOpenManager.splashActivity,
                                        "YOUR_APP_OPEN_AD_UNIT_ID",
                                        request,
                                        callback
                                    )
                                } else {
                                    splash.navigateNext()
                                }
                            }
                        } else {
                            splash.navigateNext()
                        }
                    } else {
                        Log.d("SplashRun", "run: elseee" )
                        splash.navigateNext()
                    }
                }
            }
            else -> {
                // Any step other than 0 skips the isPaused check and navigates immediately.
                Log.d("SplashInter", "//////////////" +":==================== ")
                splash.navigateNext()
            }
        }
    }
}
