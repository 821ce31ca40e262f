/*
 * Shows a full-screen preview of one of ten clock layouts, chosen by the PAGE_INDEX intent extra,
 * and saves the user's choices before asking the system to set the live wallpaper. onCreate hides
 * the system bars, inflates the page's layout into wallpaperFrame and posts a ClockTicker on the
 * main-thread handler. updateClockViews reads the shared format, visibility and color fields to
 * fill the time, date, AM/PM and day views. Both color lists are reordered so that index 0 is the
 * active choice, and applyTextColors and savePreferences read that slot. savePreferences writes
 * everything to PreferenceStore, then either requests overlay permission, which comes back through
 * onActivityResult, or calls setWallpaperPage directly.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import app.ads2.ClockTicker
import app.ads2.DoubleTapSpeaker
import app.ads2.NightPreviewClickListener
import app.ads2.PreferenceStore
import app.ads2.TtsInitListener2
import app.alarm.list.BackgroundPickerAdapter
import app.alarm.list.ClockStyleAdapter
import app.alarmclock.views.PreviewTouchListener
import app.theme.ThemeHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.content.ComponentName
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ValueHelpers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Night_Preview_Activity : AppCompatActivity() {
    lateinit var wallpaperFrame: FrameLayout
    lateinit var rotateButton: ImageView
    lateinit var backArrow: ImageView
    lateinit var backArrow2: ImageView
    lateinit var headerTitle: TextView
    /**
     * Which clock layout is shown, read in onCreate. It picks the inflated layout, the date
     * pattern, the time-pattern variant, AM/PM and day visibility, and the fallback font and
     * background when saving.
     */
    var pageIndex = 0
    lateinit var customizeButton: RelativeLayout
    lateinit var applyButton: RelativeLayout
    lateinit var previewContainer: RelativeLayout
    lateinit var optionsBar: LinearLayout
    lateinit var extraPanel: RelativeLayout
    lateinit var titleText: TextView
    lateinit var preferences: PreferenceStore
    /**
     * When null, getDatePattern(pageIndex) is used instead, both for the preview and for the saved
     * date format.
     */
    var customDateFormat: String? = null
    /**
     * Only "12 Hours" and "24 Hours" select a pattern in updateClockViews; any other value falls
     * back to "hh:mm a".
     */
    var timeFormatMode = "12 Hours"
    lateinit var colorCircle1: ImageView
    lateinit var colorCircle2: ImageView
    lateinit var colorCircle3: ImageView
    lateinit var colorCircle4: ImageView
    lateinit var colorCircle5: ImageView
    lateinit var backgroundCircle1: ImageView
    lateinit var backgroundCircle2: ImageView
    lateinit var backgroundCircle3: ImageView
    lateinit var backgroundCircle4: ImageView
    lateinit var backgroundCircle5: ImageView
    /**
     * Rebuilt with a new DoubleTapSpeaker on every updateClockViews call.
     */
    var gestureDetector: GestureDetector? = null
    /**
     * Created once, on the first updateClockViews call, and shut down in onDestroy.
     */
    var textToSpeech: TextToSpeech? = null
    var styleAdapter: ClockStyleAdapter? = null
    var backgroundAdapter: BackgroundPickerAdapter? = null
    var dateVisible = true
    var dayVisible = true
    var talkingVisible = true
    // 10 means no font style has been picked yet
    var textStyleId = 10
    // 10 means no background has been picked yet, 0 means the light preview background
    var backgroundResId: Int? = 0
    /**
     * Runs posted work on the UI thread, so the ticker can touch views.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val delayMillis = 1_000L
    /**
     * Keyed by page index. onCreate stores the ticker under the current page so that onDestroy can
     * find it and remove it.
     */
    val pageRunnables = mutableMapOf<Int, ClockTicker>()
    val wallpaperEnabled = true

    /**
     * Links the overlay-permission settings request in savePreferences to its result in
     * onActivityResult.
     */
    val overlayRequestCode = 1234
    /**
     * Index 0 is the text color in use. The five swatch views show indexes 0 to 4 in that order.
     */
    val circleColors = ArrayList<Int>(
        listOf(
            Color.LTGRAY,
            Color.RED,
            Color.GREEN, Color.BLUE, Color.GRAY
        )
    )
    /**
     * Index 0 is the preview frame's background and is saved as "colorbg".
     */
    val backgroundColors = ArrayList<Int>(
        listOf(
            Color.BLACK,
            Color.BLUE,
            Color.RED, Color.YELLOW, Color.CYAN
        )
    )

    val themeResIds = listOf(
        R.drawable.type_thin,
        R.drawable.ic_font_type,
        R.drawable.open_sans_bold,
        R.drawable.lato_bold,
        R.drawable.lalezar_regular,
        R.drawable.circular_audio_icon,
        R.drawable.play_icon,
        R.drawable.playful_icon,
        R.drawable.ic_bulb,
        R.drawable.android_icon,
        R.drawable.ic_baseline_phone_android_24,
        R.drawable.bluetooth_icon,
        R.drawable.ic_spiral_circle,
        R.drawable.ic_spiral_route_icon,
        R.drawable.ic_spiral_icon,
        R.drawable.event_post_icon
    )

    /**
     * Rotates the picked color to the front and keeps the others in order. For example, index 2
     * turns [BLACK, BLUE, RED, YELLOW, CYAN] into [RED, BLACK, BLUE, YELLOW, CYAN]. An
     * out-of-range index changes nothing, and the size stays 5 because each move removes one entry
     * and adds one.
     */
    fun moveBackgroundColorToFront(index: Int) {
        if (index < 0 || index >= backgroundColors.size) return
        val colorToMove = backgroundColors[index]
        backgroundColors.removeAt(index)
        backgroundColors.add(0, colorToMove)
        updateBackgroundCircles()

        // Apply new background to preview
        wallpaperFrame.setBackgroundColor(backgroundColors[0])
    }

    /**
     * Same front rotation as moveBackgroundColorToFront. After the swatches are redrawn,
     * applyTextColors repaints the clock text and header with the new first color.
     */
    fun moveCircleColorToFront(index: Int) {
        if (index < 0 || index >= circleColors.size) return

        val colorToMove = circleColors[index]
        circleColors.removeAt(index)
        circleColors.add(0, colorToMove)

        updateCircleColors()
        applyTextColors(circleColors)
    }

    /**
     * The page is written to shared preferences under PAGE_INDEX before the intent starts, and it
     * is also sent as an extra. The CHANGE_LIVE_WALLPAPER action with the component extra asks the
     * system to show CustomWallpaperService. If starting it throws, the error is only logged.
     */
    fun setWallpaperPage(pageIndex: Int) {
        preferences.prefs.edit().putInt("PAGE_INDEX", pageIndex).apply()
        // Ask the system to apply the live wallpaper
        Log.d("ZORVAN", "setWallpaperService: setpage---" + pageIndex)

        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        intent.putExtra(
            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
            ComponentName(this, CustomWallpaperService::class.java)
        )
        Log.d("ZORVAN", "setWallpaperService: ---" + pageIndex)
        intent.putExtra("PAGE_INDEX", pageIndex)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("ZORVAN", "Failed to set live wallpaper: ${e.message}")
        }
    }

    /**
     * The five fixed swatch views read indexes 0 to 4, so a list shorter than five leaves them as
     * they were.
     */
    fun updateCircleColors() {
        if (circleColors.size >= 5) {
            colorCircle1.setImageResource(R.drawable.circle)
            colorCircle1.imageTintList = ColorStateList.valueOf(circleColors[0])
            colorCircle2.setImageResource(R.drawable.circle)
            colorCircle2.imageTintList = ColorStateList.valueOf(circleColors[1])
            colorCircle3.setImageResource(R.drawable.circle)
            colorCircle3.imageTintList = ColorStateList.valueOf(circleColors[2])
            colorCircle4.setImageResource(R.drawable.circle)
            colorCircle4.imageTintList = ColorStateList.valueOf(circleColors[3])
            colorCircle5.setImageResource(R.drawable.circle)
            colorCircle5.imageTintList = ColorStateList.valueOf(circleColors[4])
        }
    }

    /**
     * Tints each view's background rather than its image, unlike updateCircleColors.
     */
    fun updateBackgroundCircles() {
        if (backgroundColors.size >= 5) {
            backgroundCircle1.setBackgroundResource(R.drawable.circle)
            backgroundCircle1.backgroundTintList = ColorStateList.valueOf(backgroundColors[0])
            backgroundCircle2.setBackgroundResource(R.drawable.circle)
            backgroundCircle2.backgroundTintList = ColorStateList.valueOf(backgroundColors[1])
            backgroundCircle3.setBackgroundResource(R.drawable.circle)
            backgroundCircle3.backgroundTintList = ColorStateList.valueOf(backgroundColors[2])
            backgroundCircle4.setBackgroundResource(R.drawable.circle)
            backgroundCircle4.backgroundTintList = ColorStateList.valueOf(backgroundColors[3])
            backgroundCircle5.setBackgroundResource(R.drawable.circle)
            backgroundCircle5.backgroundTintList = ColorStateList.valueOf(backgroundColors[4])
        }
    }

    /**
     * Looks up the clock's child views inside the inflated layout by id. The ?. calls below skip
     * any of them the layout does not contain.
     */
    fun updateClockViews() {
        val timeText = wallpaperFrame.findViewById<TextView>(R.id.time)
        val dateText = wallpaperFrame.findViewById<TextView>(R.id.date)
        val ampmText = wallpaperFrame.findViewById<TextView>(R.id.ampm)
        val dayText = wallpaperFrame.findViewById<TextView>(R.id.day)
        applyTextColors(circleColors)

        try {
            // The time, date and AM/PM strings are all formatted from this one instant.
            val now: Date = Calendar.getInstance().getTime()
            gestureDetector = GestureDetector(this, DoubleTapSpeaker(this, 2))

            // Attach a touch listener to the preview layout
            val overlayLayout = findViewById<View>(R.id.previewLayoutForRecordAudio)

            // The touch listener is set again on every call. findViewById here searches the whole
            // activity, not just wallpaperFrame.
            overlayLayout.setOnTouchListener(PreviewTouchListener(this, 2))
            if (textToSpeech == null) textToSpeech = TextToSpeech(this, TtsInitListener2(this, 1))
            // Set time and date formats
            val timeFormatkey: String = when (timeFormatMode) {
                "12 Hours" -> {
                    var time = "hh:mm"
                    if (pageIndex == 1) {
                        time = "hh:mma"
                    }
                    time // 12-hour format
                }

                "24 Hours" -> {
                    var time = "HH:mm"
                    if (pageIndex == 1) {
                        time = "HH:mma"
                    }
                    time
                } // 24-hour format
                else -> "hh:mm a"
            }

            val dateFormatkey =
                customDateFormat ?: getDatePattern(pageIndex) // Use custom date format or default
            val timeFormat = SimpleDateFormat(timeFormatkey, Locale.getDefault())
            val dateFormat = SimpleDateFormat(dateFormatkey, Locale.getDefault())
            // Full weekday name, such as "Tuesday" in an English locale.
            var dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
            var formattedTime = timeFormat.format(now)
            val formattedDate = dateFormat.format(now)
            // Set text on views
            timeText?.apply {
                // Check if the format string contains 'a' (for AM/PM)
                if (timeFormatkey.contains(
                        "a",
                        ignoreCase = false
                    )
                ) {
                    formattedTime = formattedTime.uppercase(Locale.getDefault())
                }

                // Set the formatted text
                text = formattedTime
            }

            dateText?.text = formattedDate
            dateText?.visibility = if (dateVisible) View.VISIBLE else View.GONE
            // Pages 2, 3, 4 and 9 show AM/PM in its own view, even when timeFormatMode is "24
            // Hours". Every other page hides that view.
            when (pageIndex) {
                2, 3, 4, 9 -> {
                    var am_pm = SimpleDateFormat(
                        "a",
                        Locale.getDefault()
                    ).format(now)
                    ampmText?.text = am_pm.uppercase(Locale.getDefault()); // Make it uppercase
                    ampmText?.visibility = View.VISIBLE
                }

                else -> {
                    ampmText?.visibility = View.GONE
                }
            }

            if (pageIndex == 1) {
                dayName = dayName.uppercase(Locale.getDefault())
            }
            dayText?.text = dayName
            // Pages 0, 2, 3 and 4 always hide the day. Other pages follow dayVisible.
            dayText?.visibility =
                if (pageIndex in arrayOf(0, 2, 3, 4) || !dayVisible) View.GONE else View.VISIBLE
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Needs a non-empty list, since element 0 is read. Every text view, the header title and both
     * back arrows take that first color.
     */
    fun applyTextColors(circleColors: List<Int>) {
        val firstColor = circleColors[0]
        val timeText = wallpaperFrame.findViewById<TextView>(R.id.time)
        val dateText = wallpaperFrame.findViewById<TextView>(R.id.date)
        val dayText = wallpaperFrame.findViewById<TextView>(R.id.day)
        val ampmText = wallpaperFrame.findViewById<TextView>(R.id.ampm)
        timeText?.setTextColor(firstColor)
        dateText?.setTextColor(firstColor)
        dayText?.setTextColor(firstColor)
        ampmText?.setTextColor(firstColor)
        titleText.setTextColor(firstColor)
        backArrow.setColorFilter(firstColor)
        backArrow2.setColorFilter(firstColor)

        // With the light background (0), the first color is replaced by black and the status bar
        // switches to dark icons. This block must stay after the first pass so that black wins.
        if (backgroundResId != null && backgroundResId == 0) {
            // Remove translucent status bar so we can control colors
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )

            // Light status bar mode, added to the other flags, so repeated calls keep it on
            val decor = window.decorView
            decor.systemUiVisibility =
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // Set status bar color
            window.statusBarColor = Color.TRANSPARENT
            val color = Color.BLACK
            timeText?.setTextColor(color)
            dateText?.setTextColor(color)
            dayText?.setTextColor(color)
            ampmText?.setTextColor(color)
            backArrow.setColorFilter(color)
            backArrow2.setColorFilter(color)
            titleText.setTextColor(color)
        }
    }

    companion object {
        const val ZERO_VALUE = 0
        /**
         * Pages 1 to 9 each get their own font. Page 0 and any other value get type_thin.
         */
        @JvmStatic
        fun getFontRes(page: Int): Int {
            return when (page) {
                1 -> R.font.ic_font_type
                2 -> R.font.open_sans_bold
                3 -> R.font.lato_bold
                4 -> R.font.lalezar_regular
                5 -> R.font.circular_audio_icon
                6 -> R.font.play_icon
                7 -> R.font.playful_icon
                8 -> R.font.ic_bulb
                9 -> R.font.android_icon
                else -> R.font.type_thin
            }
        }

        /**
         * Pages 3, 4, 5, 6 and 9 share the month-first pattern. Page 0 and any out-of-range page
         * get the weekday, day and month with no year.
         */
        @JvmStatic
        fun getDatePattern(page: Int): String {
            return when (page) {
                1 -> "dd, MMMM yyyy"
                2 -> "EEEE, MMMM dd, yyyy"
                3, 4, 5, 6, 9 -> "MMMM dd, yyyy"
                7 -> "yyyy, MMMM dd"
                8 -> "dd MMMM, yyyy"
                else -> "EEEE, dd MMMM"
            }
        }
    }



    /**
     * Permission is checked again with canDrawOverlays; resultCode is not consulted. If it was
     * granted, the current page is applied. Otherwise only a toast appears, and the values
     * savePreferences already wrote stay stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == overlayRequestCode) {
            if (Settings.canDrawOverlays(this)) {
                ValueHelpers.logValue(pageIndex, "onActivityResult:-------- ", "ZORVAN")
                // Permission granted, now set live wallpaper
                setWallpaperPage(pageIndex)
            } else {
                Toast.makeText(this, "Overlay permission required to set wallpaper", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    /**
     * A hidden previewContainer means the header and buttons were hidden. Back first brings the
     * title, both buttons and the container back, and only a second press leaves the activity.
     */
    override fun onBackPressed() {
        if (previewContainer.visibility == View.GONE) {
            headerTitle.visibility = View.VISIBLE
            applyButton.visibility = View.VISIBLE
            customizeButton.visibility = View.VISIBLE
            previewContainer.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Removes any pending post of this page's ticker before teardown, so it does not run against a
     * destroyed activity.
     */
    override fun onDestroy() {
        pageRunnables[pageIndex]?.let(mainHandler::removeCallbacks)
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before setContentView, so the inflated layout picks up
        // that locale.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))
        setContentView(R.layout.activity_preview)
        if (ThemeHelper.getDarkThemeSetting(this).equals("true", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Draws edge to edge with both system bars hidden. A swipe shows them for a moment, over
        // transparent bar colors.
        WindowCompat.setDecorFitsSystemWindows(window, false)


        val currentWindow: Window = this.window
        val decorView: View = currentWindow.decorView
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(currentWindow, decorView)
        windowInsetsControllerCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Initialize views
        preferences = PreferenceStore(this, 1)
        wallpaperFrame = findViewById(R.id.wallpaperFrame)
        rotateButton = findViewById(R.id.rotate_button)
        backArrow = findViewById(R.id.back_arrow)
        backArrow2 = findViewById(R.id.back_arrow2)
        // headerTitle and titleText below point to the same view, R.id.title_text, so hiding one
        // hides the other.
        headerTitle = findViewById(R.id.title_text)
        customizeButton = findViewById(R.id.preview_customize_button)
        applyButton = findViewById(R.id.preview_apply_button)
        previewContainer = findViewById(R.id.preview_container)
        optionsBar = findViewById(R.id.options_bar)
        extraPanel = findViewById(R.id.extra_panel)

        titleText = findViewById(R.id.title_text)

        // A missing extra shows page 0.
        pageIndex = intent.getIntExtra("PAGE_INDEX", 0)

        val layoutInflater = LayoutInflater.from(this)

        // Any page outside 0 to 9 throws, so onCreate stops before the ticker and listeners are
        // set up. Inflating with a null parent drops the root's XML layout params.
        val clockView: View = when (pageIndex) {
            0 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_0, null)
            1 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_1, null)
            2 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_2_take2, null)
            3 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_3, null)
            4 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_4, null)
            5 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_5, null)
            6 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_6, null)
            7 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_7, null)
            8 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_8, null)
            9 -> layoutInflater.inflate(R.layout.custom_clock_widget_layout_9, null)
            else -> throw IllegalArgumentException("Invalid position")
        }

        // Params are set here because the null-parent inflate left none. MATCH_PARENT makes the
        // clock fill wallpaperFrame.
        clockView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        wallpaperFrame.addView(clockView)

        // Stored in pageRunnables before it is posted, so onDestroy can always find it for this
        // page.
        val runnable = ClockTicker(this, 3)
        pageRunnables[pageIndex] = runnable
        mainHandler.post(runnable)

        // Each control gets its own NightPreviewClickListener, bound to this activity with a
        // distinct number.
        backArrow.setOnClickListener(NightPreviewClickListener(this, 0))
        rotateButton.setOnClickListener(NightPreviewClickListener(this, 10))

        customizeButton.setOnClickListener(
            NightPreviewClickListener(
                this,
                13
            )
        )
        applyButton.setOnClickListener(
            NightPreviewClickListener(
                this,
                14
            )
        )
        previewContainer.setOnClickListener(
            NightPreviewClickListener(
                this,
                15
            )
        )
        backArrow2.setOnClickListener(NightPreviewClickListener(this, 16))
    }

    /**
     * Saves every current choice first, then either asks for overlay permission or applies the
     * wallpaper. The permission path and the direct path therefore both run with the same stored
     * values.
     */
    fun savePreferences() {
        // Any value other than 10 is stored unchanged, including 0 for the light background.
        if (backgroundResId == null || backgroundResId != 10) {
            preferences.setBackgroundResId(backgroundResId!!)
        } else {
            // For pages 0 to 9, the unpicked value 10 becomes R.drawable.type_thin in both the
            // field and the store. For any other page nothing is stored.
            when (pageIndex) {
                0 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                1 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                2 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                3 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                4 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                5 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                6 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                7 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                8 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }

                9 -> {
                    backgroundResId = R.drawable.type_thin
                    preferences.setBackgroundResId(R.drawable.type_thin)
                }
            }
        }
        // Same fallback as updateClockViews, so the saved pattern matches what the preview showed.
        preferences.setDateFormat(customDateFormat ?: getDatePattern(pageIndex))
        preferences.setTimeFormat(timeFormatMode)
        // The three flags are written as three separate edits, each applied on its own.
        preferences.prefs.edit().putBoolean("IS_DATE_VISIBLE", dateVisible).apply()
        preferences.prefs.edit().putBoolean("IS_DAY_VISIBLE", dayVisible).apply()
        preferences.prefs.edit().putBoolean("IS_TALKING_VISIBLE", talkingVisible).apply()
        // 10 means no font was picked, so the page's own font is used. This is the same mapping as
        // getFontRes. A page outside 0 to 9 stores no font.
        if (textStyleId == 10) {
            when (pageIndex) {
                0 -> {
                    textStyleId = R.font.type_thin
                    preferences.setDateFontType(R.font.type_thin)
                }

                1 -> {
                    textStyleId = R.font.ic_font_type
                    preferences.setDateFontType(R.font.ic_font_type)
                }

                2 -> {
                    textStyleId = R.font.open_sans_bold
                    preferences.setDateFontType(R.font.open_sans_bold)
                }

                3 -> {
                    textStyleId = R.font.lato_bold
                    preferences.setDateFontType(R.font.lato_bold)
                }

                4 -> {
                    textStyleId = R.font.lalezar_regular
                    preferences.setDateFontType(R.font.lalezar_regular)
                }

                5 -> {
                    textStyleId = R.font.circular_audio_icon
                    preferences.setDateFontType(R.font.circular_audio_icon)
                }

                6 -> {
                    textStyleId = R.font.play_icon
                    preferences.setDateFontType(R.font.play_icon)
                }

                7 -> {
                    textStyleId = R.font.playful_icon
                    preferences.setDateFontType(R.font.playful_icon)
                }

                8 -> {
                    textStyleId = R.font.ic_bulb
                    preferences.setDateFontType(R.font.ic_bulb)
                }

                9 -> {
                    textStyleId = R.font.android_icon
                    preferences.setDateFontType(R.font.android_icon)
                }
            }
        } else {
            // A font the user picked is stored as it is.
            preferences.setDateFontType(textStyleId)
        }

        // The saved text color is the front swatch. It is replaced by black on the light
        // background (0), matching what applyTextColors shows.
        val colorCode = circleColors[0] // Start with the first circleColor
        preferences.setColorCode(colorCode) // Save the color code
        if (backgroundResId != null && backgroundResId == 0) {
            preferences.setColorCode(Color.BLACK)

        }
        // The front background swatch is saved under "colorbg", the color wallpaperFrame shows
        // after a background pick.
        val bgColor = backgroundColors[0]
        preferences.prefs.edit().putInt("colorbg", bgColor).apply()

        // Without overlay permission, this app's own overlay settings screen opens, and the
        // wallpaper is applied later in onActivityResult. With it, the wallpaper is applied right
        // away.
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            )
            startActivityForResult(intent, overlayRequestCode)
        } else {
            Log.d("ZORVAN", "onCreate: elseee ")
            setWallpaperPage(pageIndex)
        }
    }
}
