/*
 * Runs the launch screen: it applies the saved language and night mode, draws edge to edge with
 * hidden navigation bars, starts Clarity, and logs a splash event chosen by the first-time-user
 * flag. While the screen is resumed, a main-thread Handler holds one SplashStepRunnable due after
 * 4000 ms. onPause drops it, so each resume starts the full wait again. navigateNext picks the
 * next screen from stored flags. The companion object keeps a reference to the live instance and
 * static interstitial ad slots.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RelativeLayout
import app.ads.AppOpenManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.adapters.ClickDispatcher
import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.AppHelpers
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import app.ads2.SplashStepRunnable
import java.util.concurrent.atomic.AtomicBoolean
import app.theme.ThemeHelper

class Splash_Screen_Activity : AppCompatActivity() {
    private val isActionInProgress = AtomicBoolean(false)

    companion object {
        // Set in onCreate. onDestroy clears it only if it still points to this object, so when an
        // older copy is destroyed it does not erase a newer one.
        var instance: Splash_Screen_Activity? = null
        @JvmField
        var splashInterstitialAd: InterstitialAd?= null

        var appOpenManager: AppOpenManager? = null
        @JvmField
        var interstitialAd: InterstitialAd? = null
    }

    /**
     * Tracks the lifecycle: true after onPause and false after onResume.
     */
    var isPaused = false
    var tapCount = 0
    /**
     * Bound to the main looper, so posted steps run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val splashDelayMs = 4000

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("NKIKIUUU4", "onCreate: ---splashhh--")
        super.onCreate(savedInstanceState)

        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        // Check is dark theme
        if (ThemeHelper.getDarkThemeSetting(this) == "true") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        setContentView(R.layout.activity_splash_screen_)
        instance = this

        // Window Insets
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())

        // Transparent Status & Navigation bar
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT

        // Initialize Clarity
        val config = ClarityConfig("CLARITY_PROJECT_ID")
        // Clarity is started with the application context and with its logging turned off.
        config.logLevel = LogLevel.None
        Clarity.initialize(applicationContext, config)

        // A missing key counts as a first-time user. Only the three strings passed to AppHelpers.logEvent
        // differ between the two branches.
        val isFirstTimeUser =
            getSharedPreferences("Is_First_Timeuser", MODE_PRIVATE) .getBoolean("Is_First_Timeuser", true)
        if (isFirstTimeUser) {
            Log.d("NIRUUDDOO", "onCreate: ifff++++++")
            AppHelpers.logEvent(
                this, "Megh1_Splash",
                "Megh1_Splash",
                "Megh1_Splash")
        } else {
            Log.d("NIRUUDDOO", "onCreate: =======")
            AppHelpers.logEvent(
                this,
                "Megh2_Splash",
                "Megh2_Splash", "Megh2_Splash"
                )
        }

        // Check is dark theme
        if (ThemeHelper.getDarkThemeSetting(this) == "true") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Taps anywhere on the root area go to ClickDispatcher with index 9.
        findViewById<RelativeLayout>(R.id.mainTouchArea).setOnClickListener(ClickDispatcher(this, 9))
    }

    override fun onPause() {
        super.onPause()
        Log.d("NEMYYYY", "onPause: ----splash pause")
        isPaused = true
        // Passing null removes every pending callback and message on this handler, so no splash
        // step fires while the screen is paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        Log.d("NEMYYYY", "onResume: ----splash resume")
        isPaused = false
        // Clears anything still pending, so at most one splash step is queued.
        handler.removeCallbacksAndMessages(null)
        // For example, a pause at 3 s followed by a resume waits another full 4000 ms, not the
        // remaining 1 s.
        handler.postDelayed(SplashStepRunnable(this, 0), splashDelayMs.toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    /**
     * Starts one of three activities and does not finish this one. A read failure counts as
     * "true". A missing key gives " ", which takes the else branch. In that case, with IsGuide
     * also unset, the code defaults to true and opens PermissionNew_Activity.
     */
    fun navigateNext() {
        val isLangScreenSeen = try {
            getSharedPreferences("Is_Lang_Screen", MODE_PRIVATE).getString("Is_Lang_Screen", " ")
        } catch (e: Exception) {
            "true"
        }
        // If the language screen was seen and AppHelpers.isLanguageChosen is false, FirstSelect_Language opens.
        // Otherwise the guide flag picks the next screen.
        if (isLangScreenSeen == "true") {

            if (AppHelpers.isLanguageChosen(this)){
                // is a guide flag
                val isGuide =
                    getSharedPreferences("AppPreferences", MODE_PRIVATE).getBoolean("IsGuide", true)
                // IsGuide defaults to true, so the permission screen opens until something stores
                // false.
                if (isGuide) {
                    val intent = Intent(this, PermissionNew_Activity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, Home_Screen_Activity::class.java)
                    startActivity(intent)
                }
            }else{
                val intent = Intent(this, FirstSelect_Language::class.java)
                startActivity(intent)
            }

        } else {
            // is a guide flag
            val isGuide =
                getSharedPreferences("AppPreferences", MODE_PRIVATE).getBoolean("IsGuide", true)
            if (isGuide) {
                val intent = Intent(this, PermissionNew_Activity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, Home_Screen_Activity::class.java)
                startActivity(intent)
            }
        }
    }
}
