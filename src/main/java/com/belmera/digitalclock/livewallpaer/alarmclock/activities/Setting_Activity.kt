/*
 * Shows the settings screen, with its current language and theme labels and its action rows, plus
 * a banner ad when the device is online and ads are on. Every row's click goes to a
 * SettingClickListener that gets this activity and a row index from 0 to 7. A theme choice comes
 * back through applyTheme, which saves the choice and recreates the screen. The screen then reads
 * the saved choice again in onCreate. The companion themeChanged flag lets other code ask for a
 * full restart, which onResume carries out.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.BannerAdListener
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.measurement.AppHelpers
import app.ads2.SettingClickListener
import java.util.concurrent.atomic.AtomicBoolean
import app.theme.ThemeHelper

class Setting_Activity : AppCompatActivity() {
    private val isSheetActionInProgress = AtomicBoolean(false)
    companion object{
        // String flag that holds "true" or "false". onResume checks it and resets it, so one
        // "true" causes exactly one restart. @JvmField exposes it to Java as a plain static field
        // with no getter.
        @JvmField var themeChanged =  "false"
        @JvmField var adShownFlag = "false"
        val stationToggle = 0
    }
    /**
     * adWrapper receives the AdView when an ad loads. adContainer is hidden whenever no ad is
     * requested.
     */
    lateinit var adWrapper : LinearLayout
    lateinit var adContainer : FrameLayout
    lateinit var languageLayout: LinearLayout
    lateinit var languageText: TextView
    lateinit var backArrow: ImageView
    lateinit var themeLayout: LinearLayout
    lateinit var themeText: TextView
    lateinit var revokeConsentLayout: LinearLayout
    lateinit var rateLayout: LinearLayout
    lateinit var feedbackLayout: LinearLayout
    lateinit var shareLayout: LinearLayout
    lateinit var privacyPolicyLayout: LinearLayout
    // The rate dialog's star counters, one per star; the rate and cancel listeners name them too.
    var firstTapCount = 0
    var secondTapCount = 0
    var thirdTapCount = 0
    var fourthTapCount = 0
    var fifthTapCount = 0

    /**
     * The language is applied before setContentView, so the layout is inflated after the saved
     * locale is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppHelpers.savedLanguage(this) is the same value later mapped to the language label.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        setContentView(R.layout.activity_setting_)
        // Window Insets
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // Pads the scroll view left, right and bottom by the system bar insets but keeps its own
        // top padding. The listener returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.scroll_view)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, view.paddingTop, systemBars.right, systemBars.bottom)
            insets
        }
        //Check is dark theme
        if (ThemeHelper.getDarkThemeSetting(this) == "true") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Initialize Views
        adWrapper = findViewById(R.id.adWrapper)
        adContainer = findViewById(R.id.adsll1)
        languageLayout = findViewById(R.id.languageLayout)
        languageText = findViewById(R.id.languageText)
        backArrow = findViewById(R.id.back_for_set)
        themeLayout = findViewById(R.id.themeLayout)
        themeText = findViewById(R.id.themeText)
        revokeConsentLayout = findViewById(R.id.revokeConsentLayout)
        rateLayout = findViewById(R.id.rateLayout2)
        feedbackLayout = findViewById(R.id.feedbackLayout)
        shareLayout = findViewById(R.id.shareLayout)
        privacyPolicyLayout = findViewById(R.id.privacyPolicyLayout)

        // Set the current language text
        val langCode = AppHelpers.savedLanguage(this)
        // Unknown codes fall back to English. "in" and "iw" are the older Java locale codes for
        // Indonesian and Hebrew, so both spellings must match what AppHelpers.savedLanguage returns.
        val languageName = when (langCode) {
            "en" -> "English"
            "ar" -> "Arabic"
            "de" -> "German"
            "es" -> "Spanish"
            "fr" -> "French"
            "hi" -> "Hindi"
            "in" -> "Indonesian"
            "it" -> "Italian"
            "iw" -> "Hebrew"
            "ko" -> "Korean"
            "pl" -> "Polish"
            "pt" -> "Portuguese"
            "tr" -> "Turkish"
            else -> "English"
        }
        languageText.text = languageName

        // for Language Btn
        languageLayout.setOnClickListener(SettingClickListener(this, 0))

        // for ads
        //  for banner ad
        if (AppHelpers.isOnline(this)) {
            if (AppHelpers.adsStatus(this) == "on") {
                adWrapper?.let { root ->
                    val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
                    val display = windowManager.defaultDisplay
                    val metrics = DisplayMetrics()
                    display.getMetrics(metrics)
                    val widthPixels = metrics.widthPixels
                    val density = metrics.density
                    // Converts the screen width from pixels to dp for AdSize. For example, 1080 px
                    // at density 2.625 gives 411 dp. The height is fixed at 330 dp.
                    val adWidth = (widthPixels / density).toInt()
                val adSize =
                        AdSize(adWidth, 330)

                    val adView = AdView(this)
                    adView.setAdSize(adSize)
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")

                    val request = AdRequest.Builder().build()
                    adView.loadAd(request)

                    // Clearing the wrapper first leaves the new AdView as its only child.
                    adWrapper.removeAllViews()
                    adWrapper.addView(adView)
                    adView.setAdListener(BannerAdListener(0,this,adWrapper,adContainer))

                }
            } else {
                // These are RelativeLayout params, so adWrapper's parent in the layout has to be a
                // RelativeLayout. WRAP_CONTENT lets the wrapper shrink once the container is gone.
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                adWrapper.layoutParams = params
                adContainer.visibility = View.GONE
            }
        } else {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            adWrapper.layoutParams = params
            adContainer.visibility = View.GONE
        }

        backArrow.setOnClickListener(SettingClickListener(this, 1))
        themeLayout.setOnClickListener(SettingClickListener(this, 2))
        // Set current theme text
        val savedTheme = getSharedPreferences("ThemePreference", MODE_PRIVATE)
            .getString("selected_theme", "system_default")
        val themeName = when (savedTheme) {
            "light" -> getString(R.string.light_off_)
            "dark" -> getString(R.string.dark_off_)
            else -> getString(R.string.follow_system_off_)
        }
        themeText.text = themeName

        revokeConsentLayout.setOnClickListener(SettingClickListener(this, 3))
        // Show rateLayout if not already rated (based on SharedPreferences)
        val sharedPref = getSharedPreferences("Rating", MODE_PRIVATE)
        val isRated = sharedPref.getString("rate", "true")
        if (isRated == "true") {
            rateLayout.visibility = View.VISIBLE
        } else {
            rateLayout.visibility = View.GONE
        }

        rateLayout.setOnClickListener(SettingClickListener(this, 4))
        feedbackLayout.setOnClickListener(SettingClickListener(this, 5))
        shareLayout.setOnClickListener(SettingClickListener(this, 6))
        privacyPolicyLayout.setOnClickListener(SettingClickListener(this, 7))

    }

    /**
     * Finishes directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The flag is reset before the restart, so the relaunched copy does not restart again.
     * startActivity(intent) reuses the Intent that started this activity.
     */
    override fun onResume() {
        super.onResume()
        if (themeChanged == "true") {
            themeChanged = "false"
            finish()
            startActivity(intent)
        }

    }

    /**
     * mode is an AppCompatDelegate night mode. Only MODE_NIGHT_YES stores "true", so MODE_NIGHT_NO
     * and MODE_NIGHT_FOLLOW_SYSTEM both store "false". themeKey is stored as given, and onCreate
     * maps "light", "dark" and anything else to the label.
     */
    fun applyTheme(mode: Int, themeKey: String) {
        // Apply Theme
        AppCompatDelegate.setDefaultNightMode(mode)

        // Save is Dark Theme
        val isDarkTheme = if (mode == AppCompatDelegate.MODE_NIGHT_YES) "true" else "false"
        val darkThemeEditor = getSharedPreferences("DarkTheme", MODE_PRIVATE).edit()
        darkThemeEditor.putString("DarkTheme", isDarkTheme)
        darkThemeEditor.apply()

        // Save selected theme for UI text
        val themePref = getSharedPreferences("ThemePreference", MODE_PRIVATE).edit()
        themePref.putString("selected_theme", themeKey)
        themePref.apply()

        // SharedPreferences.apply updates the in-memory values at once, so the recreated onCreate
        // already sees the new selected_theme.
        recreate()

    }



}
