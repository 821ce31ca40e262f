/*
 * Shows a full-screen preview of one of ten digital clock layouts, picked by the PAGE_INDEX intent
 * extra, lets the user change its colours, and hands the chosen page to the live-wallpaper
 * chooser. onCreate inflates the layout for pageIndex into previewFrame. It posts a ClockTicker on
 * the main handler and records it in pendingUpdates so onDestroy can remove it. updateClockViews
 * formats time, date and day text for the current page. The colour lists are shared state where
 * index 0 is always the active colour. saveSettings writes every choice to PreferenceStore and
 * then either asks for overlay permission, finishing in onActivityResult, or calls
 * setWallpaperPage directly.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import app.ads2.ClockTicker
import app.ads2.DoubleTapSpeaker
import app.ads2.PreferenceStore
import app.ads2.PreviewClickHandler
import app.ads2.TtsInitListener2
import app.alarm.list.BackgroundPickerAdapter
import app.alarm.list.ClockStyleAdapter
import app.alarm.ui.DispatchLambda
import app.alarmclock.views.PreviewTouchListener
import app.theme.ThemeHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.services.CustomWallpaperService
import com.google.android.gms.internal.measurement.AppHelpers
import android.app.WallpaperManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Digital_Preview_Activity : AppCompatActivity() {

    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * Maps a page index to its default font, and saveSettings uses the same mapping when no
         * font was picked. Any index outside 0 to 9 falls back to abeezee, so getFontRes(4) gives
         * lalezar_regular and getFontRes(-1) gives abeezee.
         */
        fun getFontRes(position: Int): Int {
            return when (position) {
                0 -> R.font.abeezee
                1 -> R.font.ic_font_type
                2 -> R.font.open_sans_bold
                3 -> R.font.lato_bold
                4 -> R.font.lalezar_regular
                5 -> R.font.circular_audio_icon
                6 -> R.font.play_icon
                7 -> R.font.playful_icon
                8 -> R.font.ic_bulb
                9 -> R.font.android_icon
                else -> R.font.abeezee
            }
        }

        /**
         * Each page has its own date pattern. Pages 3, 4, 5, 6 and 9 share one pattern, and any
         * other index, such as -1, gets the abbreviated-month pattern "dd MMM, yyyy". A non-null
         * customDatePattern overrides this result wherever it is used.
         */
        fun getDatePattern(position: Int): String {
            return when (position) {
                0 -> "EEEE, dd MMMM"
                1 -> "dd, MMMM yyyy"
                2 -> "EEEE, MMMM dd, yyyy"
                8 -> "dd MMMM, yyyy"
                7 -> "yyyy, MMMM dd"
                3, 4, 5, 6, 9 -> "MMMM dd, yyyy"
                else -> "dd MMM, yyyy"
            }
        }
    }

    lateinit var backArrow: ImageView
    lateinit var backArrow2: ImageView

    var gestureDetector: GestureDetector? = null
    var tts: TextToSpeech? = null


    var colorSwatch1: ImageView? = null
    var colorSwatch2: ImageView? = null
    var colorSwatch3: ImageView? = null
    var colorSwatch4: ImageView? = null
    var colorSwatch5: ImageView? = null

    var bgView1: View? = null
    var bgView2: View? = null
    var bgView3: View? = null
    var bgView4: View? = null
    var bgView5: View? = null

    lateinit var previewFrame: FrameLayout
    /**
     * Stays -1 until onCreate reads the intent extra. It then selects the inflated layout, the
     * time and date patterns, the visibility of the am/pm and day views, and the key in
     * pendingUpdates.
     */
    var pageIndex = -1
    /**
     * The value 10 acts as "no background chosen". In that case saveSettings substitutes the page
     * default instead of storing 10.
     */
    var savedBgRes: Int? = 10

    /**
     * Runnables posted here run on the UI thread, so they may touch the preview views directly.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val updateDelay = 1000L
    /**
     * Holds at most the one ticker posted in onCreate, keyed by pageIndex. onDestroy looks it up
     * by that same key to cancel it.
     */
    val pendingUpdates = mutableMapOf<Int, Runnable>()
    /**
     * Ties the overlay-permission request in saveSettings to its result in onActivityResult.
     */
    val overlayRequestCode = 1234
    var dateVisible: Boolean = true
    var dayVisible: Boolean = true
    var talkingVisible: Boolean = true

    /**
     * Always keeps five entries because selection only reorders them. Index 0 is the colour
     * applied to every clock text view and saved by saveSettings.
     */
    val textColors =
        mutableListOf(Color.LTGRAY, Color.RED, Color.GREEN, Color.BLUE, Color.GRAY)
    val bgColors =
        mutableListOf(Color.BLACK, Color.BLUE, Color.RED, Color.YELLOW, Color.CYAN)


    var customDatePattern: String? = null
    var timeFormat: String = "12 Hours"
    lateinit var prefs: PreferenceStore


    /**
     * 10 is the "nothing picked" value that saveSettings checks before falling back to the page's
     * default font.
     */
    var selectedFontRes = 10
    lateinit var bgRecycler: RecyclerView
    lateinit var bgAdapter: BackgroundPickerAdapter
    lateinit var styleAdapter: ClockStyleAdapter
    /**
     * Passed as-is to BackgroundPickerAdapter, so the adapter positions follow this order of 15
     * drawables.
     */
    val bgResources = listOf(
        R.drawable.background,
        R.drawable.b1,
        R.drawable.b2,
        R.drawable.b3,
        R.drawable.b4,
        R.drawable.b5,
        R.drawable.b6,
        R.drawable.b7,
        R.drawable.b8,
        R.drawable.b9,
        R.drawable.b10,
        R.drawable.b12,
        R.drawable.b13,
        R.drawable.b14,
        R.drawable.b15
    )

    /**
     * Moves the chosen colour to the front instead of swapping it. For example, with [BLACK, BLUE,
     * RED, YELLOW, CYAN] and position 2, the list becomes [RED, BLACK, BLUE, YELLOW, CYAN]. The
     * swatches are redrawn and the preview is filled with RED, which replaces the drawable
     * background set in onCreate. A position out of range changes nothing.
     */
    fun applyBgColor(position: Int) {
        if (position in bgColors.indices) {
            val selectedColor = bgColors[position]
            bgColors.removeAt(position)
            bgColors.add(0, selectedColor)

            updateBgViews()
            previewFrame.setBackgroundColor(bgColors[0])
        }
    }


    /**
     * Uses the same move-to-front rule as applyBgColor, then recolours the swatches and every
     * clock text view with the new index-0 colour.
     */
    fun applyTextColor(position: Int) {
        if (position in textColors.indices) {
            val selectedColor = textColors[position]
            textColors.removeAt(position)
            textColors.add(0, selectedColor)

            updateColorSwatches()
            applyTextColors(textColors)
        }
    }


    /**
     * Draws the five swatches in list order, so the active colour is always the first. Safe calls
     * skip any swatch view that was never bound.
     */
    fun updateColorSwatches() {
        if (textColors.size >= 5) {
            colorSwatch1?.setImageResource(R.drawable.circle)
            colorSwatch1?.imageTintList = ColorStateList.valueOf(textColors[0])

            colorSwatch2?.setImageResource(R.drawable.circle)
            colorSwatch2?.imageTintList = ColorStateList.valueOf(textColors[1])

            colorSwatch3?.setImageResource(R.drawable.circle)
            colorSwatch3?.imageTintList = ColorStateList.valueOf(textColors[2])

            colorSwatch4?.setImageResource(R.drawable.circle)
            colorSwatch4?.imageTintList = ColorStateList.valueOf(textColors[3])

            colorSwatch5?.setImageResource(R.drawable.circle)
            colorSwatch5?.imageTintList = ColorStateList.valueOf(textColors[4])
        }
    }


    /**
     * These views come from the popup layout inflated in onCreate. They are tinted from bgColors
     * in order, so bgView1 always shows the current background colour.
     */
    fun updateBgViews() {
        if (bgColors.size >= 5) {
            bgView1?.setBackgroundResource(R.drawable.circle)
            bgView1?.backgroundTintList = ColorStateList.valueOf(bgColors[0])

            bgView2?.setBackgroundResource(R.drawable.circle)
            bgView2?.backgroundTintList = ColorStateList.valueOf(bgColors[1])

            bgView3?.setBackgroundResource(R.drawable.circle)
            bgView3?.backgroundTintList = ColorStateList.valueOf(bgColors[2])

            bgView4?.setBackgroundResource(R.drawable.circle)
            bgView4?.backgroundTintList = ColorStateList.valueOf(bgColors[3])

            bgView5?.setBackgroundResource(R.drawable.circle)
            bgView5?.backgroundTintList = ColorStateList.valueOf(bgColors[4])
        }
    }

    /**
     * Writes the index to preferences before launching the chooser, so it is stored even if the
     * chooser is never completed. It is also sent as an extra. A failure to start the chooser,
     * such as when no activity handles the action, is only logged.
     */
    fun setWallpaperPage(index: Int) {
        prefs.prefs.edit().putInt("PAGE_INDEX", index).apply()
        Log.d("BHUMIII", "setWallpaperService: setpage---$index")
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            android.content.ComponentName(this, CustomWallpaperService::class.java)
        )
        Log.d("BHUMIII", "setWallpaperService: ---$index")

        intent.putExtra("PAGE_INDEX", index)

        try {
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("BHUMIII", "Failed to set live wallpaper: ${e.message}")
        }
    }


    lateinit var applyButton: RelativeLayout
    lateinit var previewButton: RelativeLayout
    lateinit var customizeButton: RelativeLayout

    /**
     * The text views are looked up on every call because each page layout may lack some of them,
     * and every write below is null-guarded. Each call also builds a new gesture detector and
     * touch listener. TextToSpeech is created only on the first call.
     */
    fun updateClockViews() {
        val clockText = previewFrame.findViewById<TextView>(R.id.timeTextView)
        val dateText = previewFrame.findViewById<TextView>(R.id.tvDate)
        val ampmText = previewFrame.findViewById<TextView>(R.id.amPmTextView)
        val dayText = previewFrame.findViewById<TextView>(R.id.tvDay)

        try {
            val currentTime = Calendar.getInstance().time

            gestureDetector = GestureDetector(this, DoubleTapSpeaker(this, 0))
            val flayout = findViewById<View>(
                R.id.previewLayoutForRecordAudio
            )
            flayout.setOnTouchListener(PreviewTouchListener(this, 1))

            if (tts == null) tts = TextToSpeech(this, TtsInitListener2(this, 0))
            // Page 1 appends the marker to the digits with no space, as in "hh:mma". Other pages
            // show the bare 12- or 24-hour digits. Any timeFormat other than the two known strings
            // falls back to "hh:mm a".
            val timePattern = when {
                timeFormat == "12 Hours" && pageIndex == 1 -> "hh:mma"
                timeFormat == "12 Hours" -> "hh:mm"
                timeFormat == "24 Hours" && pageIndex == 1 -> "HH:mma"
                timeFormat == "24 Hours" -> "HH:mm"
                else -> "hh:mm a"
            }

            val datePattern =
                customDatePattern ?: getDatePattern(pageIndex)


            val timeFormatter = SimpleDateFormat(timePattern, Locale.getDefault())
            val dateFormatter = SimpleDateFormat(datePattern, Locale.getDefault())
            val dayFormatter = SimpleDateFormat("EEEE", Locale.getDefault())

            val timeString = timeFormatter.format(currentTime)
            val dateString = dateFormatter.format(currentTime)
            // The day name is formatted from a fresh Date rather than currentTime, so it can
            // differ from the time only if midnight passes between the two reads.
            var dayString = dayFormatter.format(Date())

            // txtsett
            if (clockText != null) {
                // Uppercases only when the pattern contains the am/pm marker, so the marker text
                // is shown in capitals.
                val formattedTime = if (timePattern.contains("a")) {
                    timeString.uppercase(Locale.getDefault())
                } else {
                    timeString
                }
                clockText.text = formattedTime
            }
            if (dateText != null) dateText.text = dateString
            if (dateText != null) dateText.visibility =
                if (dateVisible) View.VISIBLE else View.GONE

            //ampm logic
            val pagesWithAmPm = setOf(2,3,4,9)
            if (pageIndex in pagesWithAmPm) {
                val ampmTextValue = SimpleDateFormat("a", Locale.getDefault()).format(currentTime)
                ampmText?.text = ampmTextValue.uppercase(Locale.getDefault())
                ampmText?.visibility = View.VISIBLE
            } else {
                ampmText?.visibility = View.GONE
            }

            if (pageIndex == 1) dayString = dayString.uppercase(Locale.getDefault())
            dayText?.text = dayString
            // Pages 0, 2, 3 and 4 always hide the day view whatever dayVisible says. For pages 0
            // and 2, the date pattern already includes the weekday.
            dayText?.visibility =
                if (listOf(0, 2, 3, 4).contains(pageIndex) || !dayVisible) View.GONE else View.VISIBLE
            applyTextColors(textColors)
        } catch (e: Exception) {
        }
    }

    /**
     * Reads only index 0 of the given list, so an empty list would throw here. The colour lists in
     * this class never shrink.
     */
    fun applyTextColors(textColors: MutableList<Int>) {

        val clockText = previewFrame.findViewById<TextView>(R.id.timeTextView)
        val dateText = previewFrame.findViewById<TextView>(R.id.tvDate)
        val dayText = previewFrame.findViewById<TextView>(R.id.tvDay)
        val ampmText = previewFrame.findViewById<TextView>(R.id.amPmTextView)
        val primaryTextColor = textColors[0]

        clockText?.setTextColor(primaryTextColor)
        dateText?.setTextColor(primaryTextColor)
        dayText?.setTextColor(primaryTextColor)
        ampmText?.setTextColor(primaryTextColor)
    }


    /**
     * Decides by asking canDrawOverlays again rather than reading resultCode. The wallpaper
     * chooser opens only when the permission is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == overlayRequestCode) {
            if (Settings.canDrawOverlays(this)) {
                Log.d("BHUMIII", "onActivityResult:-------- $pageIndex")
                setWallpaperPage(pageIndex)
            } else {
                Toast.makeText(
                    this,
                    "Overlay permission required to set wallpaper",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * A hidden preview container means the controls are hidden. Back then restores all four
     * controls instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (previewButton.visibility == View.GONE) {
            applyButton.visibility = View.VISIBLE
            bgRecycler.visibility = View.VISIBLE
            customizeButton.visibility = View.VISIBLE
            previewButton.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Removes the ticker under the same pageIndex key used in onCreate and releases the speech
     * engine before the activity goes away.
     */
    override fun onDestroy() {
        pendingUpdates[pageIndex]?.let(mainHandler::removeCallbacks)
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before setContentView, so the layout is inflated after the
        // change.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this))

        setContentView(R.layout.activity_preview)

        val currentTheme = ThemeHelper.getDarkThemeSetting(this)
        // The setting is compared as the string "true", so any other value selects light mode.
        if (currentTheme.equals("true")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Draws edge to edge and hides both system bars. A swipe brings them back only
        // temporarily.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())


        @Suppress("DEPRECATION") window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION") window.navigationBarColor = Color.TRANSPARENT

        previewFrame = findViewById(R.id.wallpaperFrame)
        bgRecycler = findViewById(R.id.bgRecycler)
        applyButton = findViewById(R.id.preview_apply_button)
        backArrow = findViewById(R.id.back_arrow)
        backArrow2 = findViewById(R.id.back_arrow2)
        previewButton = findViewById(R.id.preview_container)
        customizeButton = findViewById(R.id.preview_customize_button)

        // The popup layout is inflated without a parent and never attached here. Only references
        // to its five background swatch views are kept.
        val colorPickerView = layoutInflater.inflate(R.layout.popup_color_total, null)
        bgView1 = colorPickerView.findViewById(R.id.color11)
        bgView2 = colorPickerView.findViewById(R.id.color22)
        bgView3 = colorPickerView.findViewById(R.id.color33)
        bgView4 = colorPickerView.findViewById(R.id.color44)
        bgView5 = colorPickerView.findViewById(R.id.color55)

        prefs = PreferenceStore(this, 1)
        pageIndex = intent.getIntExtra("PAGE_INDEX", -1)

        backArrow.setOnClickListener(PreviewClickHandler(this, 0))

        bgAdapter = BackgroundPickerAdapter(this, bgResources, DispatchLambda(this, 7))

        bgRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bgRecycler.adapter = bgAdapter
        // Sets the default drawable shown until a background picker selection or applyBgColor
        // replaces it.
        previewFrame.setBackgroundResource(R.drawable.background)

        val inflater = LayoutInflater.from(this)

        // Any PAGE_INDEX outside 0 to 9, including the -1 default, throws here. Callers must
        // therefore always pass a valid page.
        val clockView = when (pageIndex) {
            0 -> inflater.inflate(R.layout.digital_clock_layout_0, null)
            1 -> inflater.inflate(R.layout.digital_clock_layout_1, null)
            2 -> inflater.inflate(R.layout.digital_clock_layout_2, null)
            3 -> inflater.inflate(R.layout.digital_clock_layout_3, null)
            4 -> inflater.inflate(R.layout.digital_clock_layout_4, null)
            5 -> inflater.inflate(R.layout.digital_clock_layout_5, null)
            6 -> inflater.inflate(R.layout.digital_clock_layout_6, null)
            7 -> inflater.inflate(R.layout.digital_clock_layout_7, null)
            8 -> inflater.inflate(R.layout.digital_clock_layout_8, null)
            9 -> inflater.inflate(R.layout.digital_clock_layout_9, null)
            else -> throw IllegalArgumentException("Invalid position")
        }

        // Inflating with a null parent leaves the view without layout params, so match_parent
        // params are set explicitly before adding it.
        clockView.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )

        previewFrame.addView(clockView)

        // Posted at once rather than delayed, so the first update happens right after onCreate. It
        // is stored so onDestroy can cancel it.
        val updateRunnable = ClockTicker(this, 0)
        pendingUpdates[pageIndex] = updateRunnable
        mainHandler.post(updateRunnable)

        previewButton.setOnClickListener(PreviewClickHandler(this, 6))
        backArrow2.setOnClickListener(PreviewClickHandler(this, 10))
        customizeButton.setOnClickListener(PreviewClickHandler(this, 11))
        applyButton.setOnClickListener(PreviewClickHandler(this, 12))
    }

    /**
     * Persists background, date and time formats, visibility flags, font and both active colours,
     * then starts the wallpaper flow. In the "no background chosen" case, pages 0 to 9 all store
     * the same background drawable, and any other pageIndex stores none.
     */
    fun saveSettings() {
        if (savedBgRes == null || savedBgRes != 10) {
            prefs.setBackgroundResId(savedBgRes!!)
        } else {
            when (pageIndex) {
                0 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                1 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                2 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                3 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                4 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                5 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                6 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                7 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                8 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }

                9 -> {
                    savedBgRes = R.drawable.background
                    prefs.setBackgroundResId(R.drawable.background)
                }
            }
        }
        // Resolves the date pattern exactly as updateClockViews does, so the saved pattern matches
        // what the preview showed.
        val finalDatePattern = customDatePattern ?: getDatePattern(pageIndex)

        prefs.setDateFormat(finalDatePattern)
        prefs.setTimeFormat(timeFormat)
        // Each flag uses its own editor and apply, so each write is queued separately.
        prefs.prefs.edit().putBoolean("IS_DATE_VISIBLE", dateVisible).apply()
        prefs.prefs.edit().putBoolean("IS_DAY_VISIBLE", dayVisible).apply()
        prefs.prefs.edit().putBoolean("IS_TALKING_VISIBLE", talkingVisible).apply()
        // 10 again means nothing was picked. Each page then falls back to the value
        // getFontRes gives for that page. A pageIndex outside 0 to 9 leaves the sentinel
        // and stores nothing.
        if (selectedFontRes == 10) {
            when (pageIndex) {
                0 -> {
                    selectedFontRes = R.font.abeezee
                    prefs.setDateFontType(R.font.abeezee)
                }

                1 -> {
                    selectedFontRes = R.font.ic_font_type
                    prefs.setDateFontType(R.font.ic_font_type)
                }

                2 -> {
                    selectedFontRes = R.font.open_sans_bold
                    prefs.setDateFontType(R.font.open_sans_bold)
                }

                3 -> {
                    selectedFontRes = R.font.lato_bold
                    prefs.setDateFontType(R.font.lato_bold)
                }

                4 -> {
                    selectedFontRes = R.font.lalezar_regular
                    prefs.setDateFontType(R.font.lalezar_regular)
                }

                5 -> {
                    selectedFontRes = R.font.circular_audio_icon
                    prefs.setDateFontType(R.font.circular_audio_icon)
                }

                6 -> {
                    selectedFontRes = R.font.play_icon
                    prefs.setDateFontType(R.font.play_icon)
                }

                7 -> {
                    selectedFontRes = R.font.playful_icon
                    prefs.setDateFontType(R.font.playful_icon)
                }

                8 -> {
                    selectedFontRes = R.font.ic_bulb
                    prefs.setDateFontType(R.font.ic_bulb)
                }

                9 -> {
                    selectedFontRes = R.font.android_icon
                    prefs.setDateFontType(R.font.android_icon)
                }

            }
        } else {
            prefs.setDateFontType(selectedFontRes)
        }
        Log.d("NIUUUU", "onCreate: set applyy---$selectedFontRes")

        // Saves only the front colour of each list, which is the one last shown in the preview.
        val savedTextColor = textColors[0]
        prefs.setColorCode(savedTextColor)
        val savedBgColor = bgColors[0]
        prefs.prefs.edit().putInt("colorbg", savedBgColor).apply()

        Log.d("NIMUUUU333", "onCreate: setdateshow----$dateVisible")
        Log.d("NIKUUU88", "onCreate: setdateee---$customDatePattern")
        Log.d("NIKUUU88", "onCreate: setdateee---$timeFormat")


        // Without overlay permission, the settings screen is opened and setWallpaperPage waits for
        // onActivityResult. Otherwise the chooser opens immediately.
        if (!Settings.canDrawOverlays(this)) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")
                ), overlayRequestCode
            )
        } else {
            Log.d("BHUMIII", "onCreate: elseee ")
            setWallpaperPage(pageIndex)
        }
    }
}
