/*
 * Hosts the app's four-page main screen: a ViewPager backed by ViewPagerAdapter, mirrored by a
 * TabLayout whose tabs use a custom icon-and-label view. onCreate picks the starting page from an
 * "open_tab" extra or from the page that onPause saved under "last_used_view_pager_page". onResume
 * re-tints tabs and the navigation bar when theme colors changed since the last pause, and
 * rebuilds the stopwatch launcher shortcut when the app icon color changed. onNewIntent repeats
 * page selection for a running instance, onActivityResult stores a picked sound in a JSON list in
 * preferences, and back navigation either finishes or goes through an interstitial ad.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import adapters.ViewPagerAdapter
import app.ads.AppOpenFullScreenCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.alarm.ui.StoragePermissionActivity as BaseActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ActivityMainBinding
import databinding.CurrentCustomTabBinding
import drawables.DrawableUtils
import app.alarm2.getTimerPrefs
import app.alarm2.runInBackground
import app.alarm3.AlarmListFragment
import app.alarm3.StopwatchFragment
import com.google.android.material.tabs.TabLayout
import app.alarm3.TimerListFragment
import app.alarmclock.timers.MultiModeCallback
import app.ads2.InterstitialLoadCallback
import app.ads2.MainActivityObserver
import app.ads2.ToolbarClickListener
import models.AlarmSound
import app.theme.ThemeHelper
import app.helpers.StopwatchState as Stopwatch
import app.helpers.StopwatchStatus as StopwatchState
import utils.TabSelectionListener
import views.TextViewHelper

class MainActivity : BaseActivity() {
    /**
     * Theme colors captured in onCreate and onPause; onResume compares fresh theme values against
     * these three and re-tints only the parts whose color differs.
     */
    private var lastIconColor: Int = 0
    private var lastIndicatorColor: Int = 0
    private var lastBackgroundColor: Int = 0

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * refers to the views actually on screen.
     */
    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Fallback for onNewIntent's getIntExtra; it only runs after containsKey("open_tab"), so
         * this value applies only when that extra is not an Int.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Returns the page indices other than the given one, e.g. getTabIndicesExcept(2) gives [0,
         * 1, 3]; an index outside 0..3 yields all four. onResume uses it to treat every
         * non-current tab as unselected.
         */
        fun getTabIndicesExcept(excludeIndex: Int): ArrayList<Int> = listOf(0, 1, 2, 3).filterTo(ArrayList()) {
            it != excludeIndex
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("PICKER55", "requestCode: $requestCode")
        Log.d("PICKER55", "resultCode:----- $resultCode")
        // Only request code 9994 with RESULT_OK and a non-null intent is handled; any other result
        // is just logged.
        if (requestCode == 9994 && resultCode == Activity.RESULT_OK && data != null) {
            // Throws if the returned intent carries no uri.
            val uri = data.data!!

            // Falls back to the alarm_label string when the provider reports an empty display
            // name.
            val title = ContextHelpers.displayName(this, uri).ifEmpty { getString(R.string.alarm_label) }

            // Load the saved sounds, add the picked one if its uri is new and store them again
            val type = object : TypeToken<ArrayList<AlarmSound>>() {}.type
            val json = ContextHelpers.themePreferences(this).prefs.getString("your_alarm_sounds", "")!!
            // The elvis fallback covers a null result from Gson, so a first pick starts a new list
            // instead of failing.
            val sounds: ArrayList<AlarmSound> = Gson().fromJson<ArrayList<AlarmSound>>(json, type) ?: ArrayList()

            // New ids continue from the highest stored id, or from 1000 when the list is empty:
            // stored ids 1001 and 1004 give 1005, and an empty list gives 1001.
            val lastSound = sounds.maxByOrNull { it.id }
            val alarmSound = AlarmSound(
                (lastSound?.id ?: 1000) + 1,
                title,
                uri.toString()
            )

            // Sounds are deduplicated by uri string; when the uri is already stored, the list is
            // saved unchanged, but the freshly built alarmSound with its new id still reaches the
            // timer dialog below.
            if (sounds.firstOrNull { it.uri == uri.toString() } == null) {
                sounds.add(alarmSound)
            }

            val config = ContextHelpers.themePreferences(this)
            val soundsJson = Gson().toJson(sounds)
            config.prefs.edit().putString("your_alarm_sounds", soundsJson).apply()
            // Persisting the read grant keeps the saved uri readable after this process ends,
            // which the stored list depends on.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)


            // Check the current ViewPager tab
            val currentTab = binding.viewPager.currentItem

            // The visible page decides who receives the new sound: page 3 hands it to the open
            // timer edit dialog, and every other page only keeps it in preferences.
            when (currentTab) {
                1 -> {
                    // only the fragment type is checked, nothing is updated
                    val adapter = binding.viewPager.adapter as? ViewPagerAdapter
                    adapter?.fragments?.get(1) is AlarmListFragment
                }

                3 -> {
                    val adapter = binding.viewPager.adapter as? ViewPagerAdapter
                    (adapter?.fragments?.get(3) as? TimerListFragment)?.editTimerDialog?.handle(alarmSound)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Has three outcomes: finish at once when interstitialOnBack is off; show an already loaded ad
     * after a short loading dialog; or, with no loaded ad, load one when online with ads "on",
     * otherwise open Home_Screen_Activity. super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        if (AppHelpers.interstitialOnBack) {
            Log.d(
                "BACKNAV",
                "onBackPressed: ----elsee---" + AppHelpers.interstitialOnBack
            )
            // The delayed check below re-reads AppHelpers.interstitialAd, but it is this captured
            // instance that gets shown.
            val loadedAd = AppHelpers.interstitialAd
            if (loadedAd != null) {
                Log.d("BACKNAV", "onBackPressed: --if===")

                val adLoadingDialog = Dialog(this, R.style.NoBackgroundDialogTheme)
                adLoadingDialog.setContentView(
                    LayoutInflater.from(this)
                        .inflate(R.layout.dialog_ad_loading, null)
                )
                // Not cancelable, so a second back press cannot dismiss the loading dialog while
                // the ad is pending.
                adLoadingDialog.setCancelable(false)
                adLoadingDialog.show()

                val window = adLoadingDialog.window
                if (window != null) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                // After 500 ms the ad is shown at once if the activity is at least STARTED;
                // otherwise an observer waits for STARTED, shows it once and removes itself. If
                // the ad is gone by then, the dialog is closed and the activity finishes.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (AppHelpers.interstitialAd != null) {
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val observer = object : LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: LifecycleOwner,
                                    event: Lifecycle.Event
                                ) {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        loadedAd.show(this@MainActivity)

                                        lifecycle.removeObserver(this)
                                    }
                                }
                            }
                            lifecycle.addObserver(observer)
                        } else {
                            loadedAd.show(this)
                        }
                    } else {
                        adLoadingDialog.dismiss()
                        finish()

                    }
                }, 500)

                // Set right after posting, so the callback is attached well before the delayed
                // show runs.
                AppHelpers.interstitialAd?.setFullScreenContentCallback(
                    AppOpenFullScreenCallback(
                        this
                    )
                )
            } else {
                Log.d("BACKNAV", "onBackPressed: else====")
                if (AppHelpers.isOnline(this)
                ) {
                    // The ads switch is a string compared case-insensitively, so "ON" and "On"
                    // also count as on.
                    if (AppHelpers.adsStatus(this).equals("on", ignoreCase = true)) {
                        val adLoadingDialog = Dialog(
                            this@MainActivity,
                            R.style.NoBackgroundDialogTheme
                        )
                        adLoadingDialog.apply {
                            setContentView(
                                LayoutInflater.from(this@MainActivity)
                                    .inflate(R.layout.dialog_ad_loading, null)
                            )
                            setCancelable(false)
                            show()
                            // A transparent window background with match-parent size makes the
                            // dialog cover the whole screen while only its layout is drawn.
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }

                        // The loading dialog is handed to InterstitialLoadCallback, so this method
                        // returns with it still showing.
                        InterstitialAd.load(
                            this,
                            "ca-app-pub-0000000000000000/0000000000",
                            AdRequest.Builder().build(),
                            InterstitialLoadCallback(adLoadingDialog, this)
                        )
                    } else {
                        AppHelpers.openAndFinish(this, Home_Screen_Activity::class.java)
                    }
                } else {
                    AppHelpers.openAndFinish(this, Home_Screen_Activity::class.java)
                }
            }
        } else {
            Log.d(
                "BACKNAV",
                "onBackPressed: ----ifffff--" + AppHelpers.interstitialOnBack
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag already holds while the base activity's onCreate
        // runs.
        isMainActivity = true
        super.onCreate(savedInstanceState)
        // The saved language is applied before setContentView, which is the first inflation of
        // binding.
        val localeSetting = AppHelpers.savedLanguage(this)
        AppHelpers.applyLanguage(this, localeSetting)

        setContentView(binding.root)

        // Navigation bars stay hidden and reappear only briefly on a swipe; the same setup is
        // repeated further down and in both tab style methods.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), MultiModeCallback(14))

        // The dark theme setting is a string; only a case-insensitive "true" turns night mode on,
        // and any other value turns it off.
        if (ThemeHelper.getDarkThemeSetting(this).equals("true", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        }

        // Seeding these here means the first onResume finds no difference and skips the re-tint
        // branches.
        lastIconColor = ThemeHelper.getIconColor(this)
        lastBackgroundColor = ThemeHelper.getBackgroundColor(this)
        lastIndicatorColor = ThemeHelper.getAccentColor(this)
        val fragmentManager = supportFragmentManager
        val pagerAdapter = ViewPagerAdapter(fragmentManager)


        binding.viewPager.adapter = pagerAdapter

        val deepLinkIntent = intent

        val config = getTimerPrefs(this)
        val defaultPage = config.context.resources.getInteger(R.integer.default_page)
        // Page precedence is the "open_tab" extra, then the saved page, then the default_page
        // resource; e.g. the stopwatch shortcut's open_tab of 2 wins over a saved page of 0.
        val lastUsedPage = deepLinkIntent.getIntExtra(
            "open_tab",
            config.prefs.getInt("last_used_view_pager_page", defaultPage)
        )

        // Removing the extra means a recreated activity, which receives the same intent, falls
        // back to the saved page instead of reopening the requested one.
        intent.removeExtra("open_tab")

        if (lastUsedPage == 3) {
            // -1 is passed on when the intent names no timer.
            val timerId = intent.getIntExtra("timer_id", -1)
            pagerAdapter.openTimer(timerId)
        }

        if (lastUsedPage == 2) {
            // The extra is copied into preferences on every start on page 2; a missing extra
            // writes false and clears an earlier true.
            getTimerPrefs(this).prefs.edit()
                .putBoolean("toggle_stopwatch", intent.getBooleanExtra("toggle_stopwatch", false)).apply()
        }


        // A limit of 3 with four pages keeps every page's fragment alive whichever page is
        // current.
        binding.viewPager.offscreenPageLimit = 3

        binding.viewPager.currentItem = lastUsedPage

        binding.menuButton.setOnClickListener(
            ToolbarClickListener(
                this,
                0
            )
        )

        applyAltTabStyle()

        // Added without a container or tag, so this AlarmListFragment has no view in the layout
        // and is separate from the pager's own page fragments.
        val mAlarmFragment = AlarmListFragment()

        supportFragmentManager.beginTransaction().apply {
            add(mAlarmFragment, null)
            commit()
        }

        binding.firstItem.setOnClickListener(
            ToolbarClickListener(
                this, 1
            )
        )

        binding.secondItem.setOnClickListener(
            ToolbarClickListener(
                this, 2
            )
        )
        binding.thirdItem.setOnClickListener(
            ToolbarClickListener(
                this, 3
            )
        )

        val barsController = WindowInsetsControllerCompat(window, window.decorView)
        barsController.hide(WindowInsetsCompat.Type.navigationBars())
        barsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Setup the tabs
        setupTabLayout()
        // Page swipes move the tab selection; the opposite direction, tab taps to pages, goes
        // through the TabSelectionListener set in setupTabLayout.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.mainTabsHolder))

        runInBackground(this, MainActivityObserver(this, 0))


    }

    /**
     * Acts only when the new intent carries "open_tab"; otherwise it just calls super.
     */
    override fun onNewIntent(intent: Intent) {
        val extra = intent.extras

        if (extra != null && extra.containsKey("open_tab")) {
            val lastUsedPage = intent.getIntExtra("open_tab", DEFAULT_INDEX)
            // Passing false jumps straight to the page without the scroll animation.
            binding.viewPager.setCurrentItem(lastUsedPage, false)

            if (lastUsedPage == 3) {
                val timerId = intent.getIntExtra("timer_id", -1)
                (binding.viewPager.adapter as ViewPagerAdapter).openTimer(timerId)
            }

            // Unlike onCreate, nothing is written to preferences here; the stopwatch is started
            // directly, and only when it is STOPPED, so the shortcut never stops a running
            // stopwatch.
            if (lastUsedPage == 2 && intent.getBooleanExtra(
                    "toggle_stopwatch",
                    false
                )
            ) {
                val fragment = (binding.viewPager.adapter as ViewPagerAdapter).fragments[2]
                if (fragment is StopwatchFragment) {
                    // The play click is routed through the base activity's runWhenAllowed instead
                    // of being invoked directly.
                    if (Stopwatch.status == StopwatchState.STOPPED) {
                        (fragment.activity as BaseActivity).runWhenAllowed { _, _ ->
                            fragment.onPlayButtonClicked()
                        }
                    }
                }
            }
        }
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Capturing colors at pause lets onResume detect theme changes made on other screens while
        // this one was hidden.
        lastIconColor = ThemeHelper.getIconColor(this)
        lastBackgroundColor = ThemeHelper.getBackgroundColor(this)
        lastIndicatorColor = ThemeHelper.getAccentColor(this)
        // Mirrors onResume, which adds the keep-screen-on flag under the same preference (default
        // true).
        if (getTimerPrefs(this).prefs.getBoolean("prevent_phone_from_sleeping", true)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        val config = getTimerPrefs(this)
        val currentIndex = binding.viewPager.currentItem
        // Read back by onCreate as the starting page on the next launch.
        config.prefs.edit().putInt("last_used_view_pager_page", currentIndex).apply()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onResume() {
        super.onResume()

        val currentIconColor = ThemeHelper.getIconColor(this)
        // Non-current tabs get the plain icon color; the current tab's icon takes the accent color
        // in the next block.
        if (lastIconColor != currentIconColor) {
            getTabIndicesExcept(binding.viewPager.currentItem).forEach {
                val tabAt = binding.mainTabsHolder.getTabAt(it)
                if (tabAt != null) {
                    tabAt.icon?.let { drawable ->
                        DrawableUtils.applyColorFilter(drawable, currentIconColor)
                    }
                }
            }
        }

        val currentBackgroundColor = ThemeHelper.getBackgroundColor(this)
        if (lastBackgroundColor != currentBackgroundColor) {
            binding.mainTabsHolder.setBackground(ColorDrawable(currentBackgroundColor))
        }

        val currentIndicatorColor = ThemeHelper.getAccentColor(this)
        if (lastIndicatorColor != currentIndicatorColor) {
            binding.mainTabsHolder.setSelectedTabIndicatorColor(ThemeHelper.getAccentColor(this))
            val tabAt = binding.mainTabsHolder.getTabAt(binding.viewPager.currentItem)
            if (tabAt != null) {
                tabAt.icon?.let { drawable ->
                    DrawableUtils.applyColorFilter(drawable, ThemeHelper.getAccentColor(this))
                }
            }
        }

        if (getTimerPrefs(this).prefs.getBoolean("prevent_phone_from_sleeping", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // The current tab gets the "selected" drawable and the other three get plain ones; both
        // arrays follow the same order as the icons in setupTabLayout, indexed by page.
        ContextHelpers.setTabSelected(
            this,
            binding.mainTabsHolder.getTabAt(binding.viewPager.currentItem)?.customView,
            true,
            arrayOf(
                R.drawable.ic_waterclockclock_selected,
                R.drawable.ic_alarm_selected,
                R.drawable.ic_flame_timmer_selected,
                R.drawable.ic_stopwatch_selected
            )[binding.viewPager.currentItem]
        )

        getTabIndicesExcept(binding.viewPager.currentItem).forEach {
            ContextHelpers.setTabSelected(
                this,
                binding.mainTabsHolder.getTabAt(it)?.customView,
                false,
                arrayOf(
                    R.drawable.ic_waterclockclock,
                    R.drawable.ic_alarm,
                    R.drawable.ic_flame_timmer,
                    R.drawable.ic_stopwatch
                )[it]
            )
        }

        val tab = binding.mainTabsHolder.getTabAt(binding.viewPager.currentItem)
        // Selecting the tab fires TabSelectionListener, so the selected and unselected tab actions
        // run again on each resume.
        tab?.select()


        // Navigation color rule: a light theme uses bgWhite10, a white background uses bgDefault,
        // black stays black, and any other background color is lightened slightly.
        val backgroundColor = ContextHelpers.themePreferences(this).backgroundColor
        var navigationColor: Int
        if (ContextHelpers.themePreferences(this).isLightTheme) {
            navigationColor = resources.getColor(R.color.bgWhite10, theme)
        } else if (backgroundColor == Color.WHITE) {
            navigationColor = resources.getColor(R.color.bgDefault)
        } else {
            navigationColor = ContextHelpers.themePreferences(this).backgroundColor
            if (navigationColor != Color.BLACK && navigationColor != Color.WHITE) {
                // Convert to HSL, raise the lightness by 4% and convert back
                val hsv = FloatArray(3)
                Color.colorToHSV(navigationColor, hsv)
                val hue = hsv[0]
                val saturation = hsv[1]
                val value = hsv[2]
                // HSV to HSL: L = (2 - S)·V / 2. E.g. S 0.5, V 0.6 gives doubleLightness 0.9, L
                // 0.45 and HSL saturation 0.5·0.6/0.9 ≈ 0.333.
                val doubleLightness = (2.0f - saturation) * value
                val hslSaturation = saturation * value /
                        (if (doubleLightness < 1.0f) doubleLightness else 2.0f - doubleLightness)
                val hsl = floatArrayOf(
                    hue,
                    if (hslSaturation > 1.0f) 1.0f else hslSaturation,
                    doubleLightness / 2.0f
                )
                // Continuing the example, L becomes 0.49; only the lower bound is clamped.
                hsl[2] = 4 / 100.0f + hsl[2]
                if (hsl[2] < 0.0f) {
                    hsl[2] = 0.0f
                }
                val lightness = hsl[2]
                // Back to HSV: chroma = S·min(L, 1 - L) ≈ 0.163, V = L + chroma ≈ 0.653, S =
                // 2·chroma/V = 0.5, so the color keeps its hue and saturation and its value rises
                // from 0.6 to about 0.653.
                val chroma = hsl[1] * (if (lightness < 0.5) lightness else 1 - lightness)
                val newValue = lightness + chroma
                val newSaturation = 2.0f * chroma / newValue
                navigationColor = Color.HSVToColor(floatArrayOf(hsl[0], newSaturation, newValue))
            }
        }

        // The tab strip and the system navigation bar share the same color.
        binding.mainTabsHolder.setBackgroundColor(navigationColor)
        applyNavigationBarColor(navigationColor)


        val config = getTimerPrefs(this)

        val defaultColorInt = ContextCompat.getColor(config.context, R.color.orange)
        val currentColor =
            config.prefs.getInt("app_icon_color", defaultColorInt)

        // The icon color is compared with the last color the shortcut was built for; after a
        // successful update they match, and later resumes skip this block.
        if (getTimerPrefs(this).prefs.getInt("last_handled_shortcut_color", 1) != currentColor) {
            val label = getString(R.string.stopwatch)
            val layerDrawable = getResources().getDrawable(R.drawable.timer_icon) as LayerDrawable

            // Only the ic_timer_shape layer is tinted with the icon color; the other layers keep
            // their own colors.
            val timerShape = layerDrawable.findDrawableByLayerId(R.id.ic_timer_shape)

            // Update the color of the background layer
            DrawableUtils.applyColorFilter(timerShape, currentColor)

            // Step 3: Directly create bitmap from drawable
            val bitmap = if (layerDrawable.intrinsicWidth > 0 && layerDrawable.intrinsicHeight > 0) {
                Bitmap.createBitmap(
                    layerDrawable.intrinsicWidth,
                    layerDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Fallback for invalid size
            }

            // Step 4: Cast to BitmapDrawable and use its bitmap, or draw on a canvas
            val bitmapDrawable = layerDrawable as? BitmapDrawable
            val finalBitmap = if (bitmapDrawable != null && bitmapDrawable.bitmap != null) {
                bitmapDrawable.bitmap
            } else {
                // The whole layer stack is drawn at its intrinsic size into the bitmap that
                // becomes the shortcut icon.
                val canvas = Canvas(bitmap)
                layerDrawable.setBounds(0, 0, canvas.width, canvas.height)
                layerDrawable.draw(canvas)
                bitmap
            }

            // The shortcut intent carries open_tab 2 and toggle_stopwatch true, which onCreate and
            // onNewIntent read to open the stopwatch page and start it.
            val shortcut = ShortcutInfo.Builder(this, "stopwatch_shortcut_id")
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(Icon.createWithBitmap(finalBitmap))
                .setIntent(Intent(this, MainActivity::class.java).setAction("com.belmera.digitalclock.livewallpaer.alarmclock.TOGGLE_STOPWATCH").putExtra("open_tab", 2).putExtra("toggle_stopwatch", true))
                .build()

            try {
                val shortcutManager = getSystemService(ShortcutManager::class.java) as ShortcutManager
                // Assigning the list replaces all dynamic shortcuts with this single one.
                shortcutManager.dynamicShortcuts =
                    listOf(shortcut)
                // The color is stored only after the system accepts the shortcut; if anything in
                // the block throws, nothing is stored and the next onResume tries again.
                getTimerPrefs(this).prefs.edit().putInt("last_handled_shortcut_color", currentColor).apply()
            }catch (e: Exception) {
                }
        }

    }

    /**
     * Marks the third toolbar item as active (txt_1 text, timer__on icon) with title timer_label,
     * and dims the first two to txt_3. It re-hides the navigation bars and leaves the third item's
     * background as it is.
     */
    fun applyDefaultTabStyle() {
        val window = window

        val decorView = window.decorView
        val controller = WindowInsetsControllerCompat(window, decorView)

        controller.hide(WindowInsetsCompat.Type.navigationBars())

        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        binding.titleText.text = resources.getString(R.string.timer_label)
        binding.firstIcon.setImageResource(R.drawable.clock_24px)

        binding.firstBackground.background = null
        binding.firstLabel.setTextColor(
            resources.getColor(R.color.txt_3)
        )

        binding.secondIcon.setImageResource(R.drawable.alarm_24px)
        binding.secondBackground.background = null
        binding.secondLabel.setTextColor(resources.getColor(R.color.txt_3))

        binding.thirdIcon.setImageResource(R.drawable.timer__on_24px)
        binding.thirdLabel.setTextColor(resources.getColor(R.color.txt_1))
    }

   /**
    * Opposite of applyDefaultTabStyle: the first item is active with title alarm_label, and the
    * second and third are dimmed with their backgrounds cleared. The first item's background is
    * left as it is. onCreate calls this once for the initial toolbar state.
    */
   fun applyAltTabStyle() {
        val window = window
        val decorView = window.decorView

        val controller = WindowInsetsControllerCompat(window, decorView)

        controller.hide(WindowInsetsCompat.Type.navigationBars())

        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE


        binding.titleText.text = resources.getString(R.string.alarm_label)
        binding.firstIcon.setImageResource(R.drawable.clock_24px_stopwatch)

        binding.firstLabel.setTextColor(resources.getColor(R.color.txt_1))

        binding.secondIcon.setImageResource(R.drawable.alarm_24px)
        binding.secondBackground.background = null
        binding.secondLabel.setTextColor(resources.getColor(R.color.txt_3))


        binding.thirdIcon.setImageResource(R.drawable.timer_24px_timer)
        binding.thirdBackground.background = null
        binding.thirdLabel.setTextColor(resources.getColor(R.color.txt_3))

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupTabLayout() {
        // Clearing first means repeated calls rebuild the four tabs instead of appending
        // duplicates.
        binding.mainTabsHolder.removeAllTabs()

        val icons = arrayOf(
            R.drawable.ic_waterclockclock,
            R.drawable.ic_alarm,
            R.drawable.ic_flame_timmer,
            R.drawable.ic_stopwatch
        )

        // Titles are read by the same index as icons, so both arrays must keep the same order and
        // length as the pager's pages.
        val titles = arrayOf(
            R.string.clock_label,
            R.string.alarm_label,
            R.string.stopwatch_label,
            R.string.timer_label,
        )

        icons.forEachIndexed { i, icon ->
            val tab = binding.mainTabsHolder.newTab()

            // The tab is added only inside the let, so a tab whose custom view failed to inflate
            // is never added.
            tab.setCustomView(R.layout.current_custom_tab)

            tab.customView?.let { customView ->
                val tabBinding = CurrentCustomTabBinding.bind(customView)

                tabBinding.tabIcon.setImageDrawable(getDrawable(icon))
                tabBinding.title.setText(titles[i])

                // Ensure text view properties are properly set
                TextViewHelper.configure(tabBinding.title)

                // Add the tab to the TabLayout
                binding.mainTabsHolder.addTab(tab)
            }
        }

        val tabsHolder = binding.mainTabsHolder
        val unselectedAction = MainActivityObserver(this, 1)
        val selectedAction = MainActivityObserver(this, 2)
        // TabSelectionListener receives the selected-tab action first and the unselected-tab
        // action second; setting it through this method replaces any listener set earlier by the
        // same call.
        tabsHolder.setOnTabSelectedListener(TabSelectionListener(selectedAction, unselectedAction))
    }
}
