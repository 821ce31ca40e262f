/*
 * Previews one clock style, chosen by the PAGE_INDEX extra, and lets the user restyle it before it
 * is saved and handed to the system live wallpaper picker. onCreate inflates the chosen style into
 * clockContainer, posts a ClockTicker on the shared handler and records it in tickers under
 * pageIndex so that onDestroy can remove it. The colour pickers reorder textColors and
 * backgroundColors so that element 0 is always the active colour. savePreferences writes element 0
 * of each list, together with the format, visibility, background and font choices, to
 * PreferenceStore. It then opens the picker at once when overlay permission is already granted, or
 * after onActivityResult sees it granted.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities;

import app.ads2.RecentColorListener;

import app.ads2.GestureTouchListener;

import app.ads2.TtsInitListener;

import app.ads2.OptionsClickListener;

import app.ads2.PreferenceStore;

import app.ads2.ClockTicker;

import app.ads2.DoubleTapSpeaker;


import app.alarm.list.BackgroundPickerAdapter;
import app.alarm.list.ClockStyleAdapter;


import android.content.ComponentName;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView10;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView2;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView3;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView4;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView5;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView6;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView7;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView8;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView9;
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TriangularClockWallpaperService;
import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;


public class MainActivity3 extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Receives the inflated style view in onCreate; applyTextColor and refreshClock find the date
     * and day labels inside it, so they fail until that view has been added.
     */
    public FrameLayout clockContainer;
    public RecyclerView optionsRecycler;
    /**
     * onBackPressed treats bottomTabLeft being GONE as the sign that this option chrome is hidden,
     * and makes all four views visible again on the first back press.
     */
    public RelativeLayout bottomTab, bottomTabLeft, bottomTabRight;

    public ImageView bottomTabLeftImage, bottomTabRightImage;
    /**
     * Stays -1 when the extra is missing; the layout switch then uses its default branch, and
     * savePreferences leaves the background and font sentinels unresolved.
     */
    public int pageIndex = -1;
    public PreferenceStore preferenceStore;
    public  GestureDetector gestureDetector;
    public TextToSpeech textToSpeech;

    /**
     * Swatch n shows entry n-1 of textColors, so the first swatch always shows the active text
     * colour after a refresh.
     */
    public ImageView textColor1, textColor2, textColor3, textColor4, textColor5;
    public View bgColor1, bgColor2, bgColor3, bgColor4, bgColor5;
    // 10 means no background has been picked yet
    public Integer backgroundResId = 10;
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the activity,
     * which is where the ClockTicker runs.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the ClockTicker keyed by the boxed pageIndex; onDestroy autoboxes pageIndex again for
     * the lookup, and the two Integers compare equal, so it finds the same runnable.
     */
    public final HashMap tickers = new HashMap();
    /**
     * Switches tvDate between VISIBLE and GONE in refreshClock and is saved as IS_DATE_VISIBLE.
     */
    public boolean dateVisible = true;
    /**
     * Saved as IS_DAY_VISIBLE; in refreshClock it only decides tvDay for a pageIndex outside 0..9.
     */
    public boolean dayVisible = true;
    /**
     * Only read here when savePreferences stores it as IS_TALKING_VISIBLE.
     */
    public boolean talkingVisible = true;

    /**
     * Element 0 is the active text color: pickers move the chosen color to the front, and
     * savePreferences saves element 0. The order also sets the five swatches, so the list must keep
     * at least five entries.
     */
    public final ArrayList textColors = new ArrayList<>(Arrays.asList( Color.LTGRAY,
            Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.GRAY));

    /**
     * Element 0 is the active background color and is what savePreferences saves under "colorbg";
     * same ordering rule as textColors.
     */
    public final ArrayList backgroundColors = new ArrayList<>(Arrays.asList(
            Color.BLACK,
                Color.BLUE,
                Color.RED,
                Color.YELLOW,
                Color.CYAN));

    /**
     * Null stands for the pattern "EEEE, dd MMMM", both in refreshClock and in what
     * savePreferences stores.
     */
    public String dateFormat = null;
    /**
     * Must be exactly "12 Hours" or "24 Hours" to choose those patterns in refreshClock; any other
     * text falls through to "hh:mm a". It is saved unchanged.
     */
    public String timeFormat = "12 Hours";
    // 10 means no font has been picked yet
    public int dateFontResId = 10;
    public ClockStyleAdapter swatchAdapter;

    /**
     * Handed to BackgroundPickerAdapter, which reports a chosen entry's drawable id to the select
     * callback; element 0 is also the background onCreate shows first.
     */
    public final List backgrounds = Arrays.asList(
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
    );

    // Moves the picked text color to the front and applies it
    public static void moveTextColorToFront(MainActivity3 activity, int position) {
        // Negative or too-large positions are ignored, so the list and the swatches stay
        // unchanged.
        if (position >= 0) {
            ArrayList colors = activity.textColors;
            if (position < colors.size()) {
                Integer color = (Integer) colors.get(position);
                // Remove then insert keeps the size at five. For example, picking position 2 from
                // [LTGRAY, RED, GREEN, BLUE, GRAY] gives [GREEN, LTGRAY, RED, BLUE, GRAY], which
                // makes green the active colour.
                colors.remove(position);
                colors.add(0, color);
                activity.refreshTextColorViews();
                activity.applyTextColor(colors);
            }
        }
    }

    /**
     * Fills the date and day labels inside the clock container, wires double-tap speech and
     * creates the TextToSpeech on the first call (onDestroy shuts it down). Call it only after
     * onCreate has added the clock layout, because the labels come from that layout.
     */
    public static void refreshClock(MainActivity3 activity) {
        TextView tvDate = activity.clockContainer.findViewById(R.id.tvDate);
        TextView tvDay = activity.clockContainer.findViewById(R.id.tvDay);
        Date time = Calendar.getInstance().getTime();
        // A new detector replaces the old one on every call, so repeated refreshes do not stack
        // listeners.
        activity.gestureDetector = new GestureDetector(activity, new DoubleTapSpeaker(activity, 1));
        activity.findViewById(R.id.previewLayoutForRecordAudio).setOnTouchListener(new GestureTouchListener(activity));
        if (activity.textToSpeech == null) activity.textToSpeech = new TextToSpeech(activity, new TtsInitListener(activity));
        String hoursMode = activity.timeFormat;
        int page = activity.pageIndex;
        String timePattern = hoursMode.equals("12 Hours") ? (page != 1 ? "hh:mm" : "hh:mma")
                : hoursMode.equals("24 Hours") ? (page != 1 ? "HH:mm" : "HH:mma") : "hh:mm a";
        String customDate = activity.dateFormat;
        // Falls back to the same default pattern that savePreferences stores when dateFormat is
        // null.
        String datePattern = customDate == null ? "EEEE, dd MMMM" : customDate;
        DateFormat timeFormatter = new SimpleDateFormat(timePattern, Locale.getDefault());
        DateFormat dateFormatter = new SimpleDateFormat(datePattern, Locale.getDefault());
        // The day name is formatted from a fresh Date with the fixed pattern "EEEE", so a custom
        // dateFormat does not change it.
        String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
        timeFormatter.format(time);
        String dateText = dateFormatter.format(time);
        tvDate.setText(dateText);
        Log.d("NOVAA....", "====" + dateText);
        tvDate.setVisibility(activity.dateVisible ? View.VISIBLE : View.GONE);
        int amPmPage = activity.pageIndex;
        if (amPmPage == 2 || amPmPage == 3 || amPmPage == 4 || amPmPage == 9) {
            new SimpleDateFormat("a", Locale.getDefault()).format(time);
        }
        // Style 1 shows the day name in upper case in the default locale; every other style shows
        // it as formatted.
        tvDay.setText(activity.pageIndex == 1 ? dayName.toUpperCase(Locale.getDefault()) : dayName);
        // Only a pageIndex outside 0..9, such as the -1 default, lets dayVisible decide whether
        // tvDay appears.
        int dayPage = activity.pageIndex;
        // The built-in clock styles 0..9 never show the day label
        tvDay.setVisibility(dayPage == 0 || dayPage == 1 || dayPage == 2 || dayPage == 3 || dayPage == 4
                || dayPage == 5 || dayPage == 6 || dayPage == 7 || dayPage == 8 || dayPage == 9
                || !activity.dayVisible ? View.GONE : View.VISIBLE);
        // Recolours both labels with element 0 of textColors after their text has been set.
        activity.applyTextColor(activity.textColors);
    }

    /**
     * Maps indexes 1..9 to font resources; any other index, such as 0 or -1, returns abeezee.
     */
    public static int getFontResId(MainActivity3 activity, int index) {
        int fontRes;
        switch (index) {
            case 1: fontRes = R.font.ic_font_type; break;
            case 2: fontRes = R.font.open_sans_bold; break;
            case 3: fontRes = R.font.lato_bold; break;
            case 4: fontRes = R.font.lalezar_regular; break;
            case 5: fontRes = R.font.circular_audio_icon; break;
            case 6: fontRes = R.font.play_icon; break;
            case 7: fontRes = R.font.playful_icon; break;
            case 8: fontRes = R.font.ic_bulb; break;
            case 9: fontRes = R.font.android_icon; break;
            default: fontRes = R.font.abeezee; break;
        }
        return fontRes;
    }

    // Moves the picked background color to the front and applies it
    public static void moveBackgroundColorToFront(MainActivity3 activity, int position) {
        if (position >= 0) {
            ArrayList colors = activity.backgroundColors;
            if (position < colors.size()) {
                Integer color = (Integer) colors.get(position);
                colors.remove(position);
                colors.add(0, color);
                activity.refreshBackgroundColorViews();
                // setBackgroundColor replaces any drawable that the background picker set in the
                // preview. backgroundResId is left as it was, so savePreferences still stores the
                // last picked picture.
                activity.clockContainer.setBackgroundColor((Integer) colors.get(0));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this));
        setContentView(R.layout.activity_main3);
        // Lets the content draw under the system bars, which the next lines hide. A swipe shows
        // the bars only briefly.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Transparent bar colours keep the clock visible behind the bars while a swipe shows them.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);


        clockContainer = findViewById(R.id.clockContainer);
        optionsRecycler = findViewById(R.id.optionsRecycler);
        bottomTab = findViewById(R.id.bottomTab);
        bottomTabLeftImage = findViewById(R.id.bottomTabLeftImage);
        bottomTabRightImage = findViewById(R.id.bottomTabRightImage);
        bottomTabLeft = findViewById(R.id.bottomTabLeft);
        bottomTabRight = findViewById(R.id.bottomTabRight);
        // Inflated without a parent, so the swatch views live in this separate tree and not in the
        // activity content; the refresh methods update these instances until the options dialog
        // points the fields at the swatches it shows.
        View rootView = getLayoutInflater().inflate(R.layout.popup_color_total, null);
        bgColor1 = rootView.findViewById(R.id.color11);
        bgColor2 = rootView.findViewById(R.id.color22);
        bgColor3 = rootView.findViewById(R.id.color33);
        bgColor4 = rootView.findViewById(R.id.color44);
        bgColor5 = rootView.findViewById(R.id.color55);
        textColor1 = rootView.findViewById(R.id.color1);
        textColor2 = rootView.findViewById(R.id.color2);
        textColor3 = rootView.findViewById(R.id.color3);
        textColor4 = rootView.findViewById(R.id.color4);
        textColor5 = rootView.findViewById(R.id.color5);
        preferenceStore = new PreferenceStore(this,1);
        // Must be read before the layout switch and before the ticker is registered, because both
        // use this value.
        pageIndex = getIntent().getIntExtra("PAGE_INDEX", -1);
        bottomTabLeftImage.setOnClickListener(new OptionsClickListener(this,0));
        RecentColorListener recentColorListener = new RecentColorListener(this,2);


        BackgroundPickerAdapter backgroundPickerAdapter = new BackgroundPickerAdapter();
        // Position 0 matches the initial background, because element 0 of backgrounds is the same
        // drawable that is set just below.
        backgroundPickerAdapter.selectedPosition = 0;
        backgroundPickerAdapter.context = this;
        backgroundPickerAdapter.backgrounds = this.backgrounds;
        backgroundPickerAdapter.setOnSelect(res -> {
            clockContainer.setBackgroundResource(res);
            // Replaces the sentinel 10, so savePreferences stores this drawable id and does not
            // use the default.
            backgroundResId = res;
            // The wallpaper draws the picture only under a black front colour, as the other
            // screens' pickers arrange.
            backgroundColors.remove((Integer) Color.BLACK);
            backgroundColors.add(0, Color.BLACK);
            // The remove-then-insert keeps five entries while black is in the list. Only a list
            // that lacked black grows to six, and dropping index 5 brings it back to five for the
            // swatch code.
            if (backgroundColors.size() > 5) {
                backgroundColors.remove(5);
            }
            // The callback is a Kotlin function type, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });


        // Lays the background thumbnails out in one horizontal row.
        optionsRecycler.setLayoutManager((new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)));
        optionsRecycler.setAdapter(backgroundPickerAdapter);
        clockContainer.setBackgroundResource(R.drawable.background);

        int index = pageIndex;
        View view;

        LayoutInflater inflater = LayoutInflater.from(this);

        // Each case inflates that style's layout and posts the tick runnable of its clock view on
        // that view's own handler. The default case, used for -1 or any value outside 0..9,
        // repeats style 0.
        switch (index) {
            case 0:
                view=inflater.inflate(R.layout.activity_polygonal_clock, null);
                new TriangularClockView(this);
                TriangularClockView clockView = view.findViewById(R.id.triangularClockView);
                clockView.handler.post(clockView.tickRunnable);
                break;
            case 1:
                view=inflater.inflate(R.layout.activity_polygonal_clock2, null);
                new TriangularClockView2(this);
                TriangularClockView2 clockView2 = view.findViewById(R.id.triangularClockView);
                clockView2.handler.post(clockView2.tickRunnable);
                break;
            case 2:
                view=inflater.inflate(R.layout.activity_polygonal_clock3, null);
                new TriangularClockView3(this);
                TriangularClockView3 clockView3 = view.findViewById(R.id.triangularClockView);
                clockView3.handler.post(clockView3.tickRunnable);
                break;
            case 3:
                view=inflater.inflate(R.layout.activity_polygonal_clock4, null);
                new TriangularClockView4(this);
                TriangularClockView4 clockView4 = view.findViewById(R.id.triangularClockView);
                clockView4.handler.post(clockView4.tickRunnable);
                break;
            case 4:
                view=inflater.inflate(R.layout.activity_polygonal_clock5, null);
                new TriangularClockView5(this);
                TriangularClockView5 clockView5 = view.findViewById(R.id.triangularClockView);
                clockView5.handler.post(clockView5.ticker);
                break;
            case 5:
                view=inflater.inflate(R.layout.activity_polygonal_clock6, null);
                new TriangularClockView6(this);
                TriangularClockView6 clockView6 = view.findViewById(R.id.triangularClockView);
                clockView6.handler.post(clockView6.ticker);
                break;
            case 6:
                view=inflater.inflate(R.layout.activity_polygonal_clock7, null);
                new TriangularClockView7(this);
                TriangularClockView7 clockView7 = view.findViewById(R.id.triangularClockView);
                clockView7.handler.post(clockView7.ticker);
                break;
            case 7:
                view=inflater.inflate(R.layout.activity_polygonal_clock8, null);
                new TriangularClockView8(this);
                TriangularClockView8 clockView8 = view.findViewById(R.id.triangularClockView);
                clockView8.handler.post(clockView8.ticker);
                break;
            case 8:
                view=inflater.inflate(R.layout.activity_polygonal_clock9, null);
                new TriangularClockView9(this);
                TriangularClockView9 clockView9 = view.findViewById(R.id.triangularClockView);
                clockView9.handler.post(clockView9.ticker);
                break;
            case 9:
                view=inflater.inflate(R.layout.activity_polygonal_clock10, null);
                new TriangularClockView10(this);
                TriangularClockView10 clockView10 = view.findViewById(R.id.triangularClockView);
                clockView10.handler.post(clockView10.tickRunnable);
                break;
            default:
                view=inflater.inflate(R.layout.activity_polygonal_clock, null);
                new TriangularClockView(this);
                TriangularClockView clockDefault = view.findViewById(R.id.triangularClockView);
                clockDefault.handler.post(clockDefault.tickRunnable);
                break;
        }

        // A view inflated with a null parent has no layout params from its XML root, so
        // MATCH_PARENT is set here to make it fill the container.
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // From here on, the date and day labels can be found in clockContainer, which refreshClock
        // and applyTextColor need.
        this.clockContainer.addView(view);
        ClockTicker ticker = new ClockTicker(this,1);
        // Registered before it is posted, so onDestroy can always find the runnable to remove.
        this.tickers.put(Integer.valueOf(pageIndex), ticker);
        this.handler.post(ticker);
        bottomTabLeft.setOnClickListener(new OptionsClickListener(this,1));
        bottomTabRightImage.setOnClickListener(new OptionsClickListener(this,2));
        bottomTabRight.setOnClickListener(new OptionsClickListener(this,3));
        bottomTab.setOnClickListener(new OptionsClickListener(this,4));
    }


    public final void savePreferences() {
        // Resolves the "not picked" sentinel to the default background for styles 0..9, stores it
        // in PreferenceStore and also writes it back into the field. For example, on page 3 with
        // no pick, R.drawable.background is both saved and kept.
        if (backgroundResId.intValue() == 10) {
            switch (pageIndex) {
                case 0:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 1:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 2:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 3:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 4:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 5:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 6:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 7:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 8:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
                case 9:
                    backgroundResId = R.drawable.background;
                    preferenceStore.setBackgroundResId(R.drawable.background);
                    break;
            }
        } else {
            // A picked background is stored as its drawable id, whatever the current page.
            preferenceStore.setBackgroundResId(backgroundResId);
        }


        // A null dateFormat is saved as the default pattern, which matches what refreshClock
        // displayed.
        preferenceStore.setDateFormat(dateFormat != null ? dateFormat : "EEEE, dd MMMM");
        preferenceStore.setTimeFormat(timeFormat);
        // Each flag gets its own editor, and apply() updates the in-memory preferences at once
        // while writing to disk in the background.
        preferenceStore.prefs.edit().putBoolean("IS_DATE_VISIBLE", dateVisible).apply();
        preferenceStore.prefs.edit().putBoolean("IS_DAY_VISIBLE", dayVisible).apply();
        preferenceStore.prefs.edit().putBoolean("IS_TALKING_VISIBLE", talkingVisible).apply();
        // The font works like the background: sentinel 10 becomes abeezee for styles 0..9, and any
        // picked font id is saved as it is.
        if (dateFontResId == 10) {
            switch (pageIndex) {
                case 0:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 1:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 2:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 3:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 4:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 5:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 6:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 7:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 8:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
                case 9:
                    dateFontResId = R.font.abeezee;
                    preferenceStore.setDateFontType(R.font.abeezee);
                    break;
            }
        } else {
            preferenceStore.setDateFontType(dateFontResId);
        }

        // Element 0 is the active colour in both lists, as the pickers and applyTextColor arrange.
        int textColor = (Integer) textColors.get(0);
        preferenceStore.setColorCode(textColor);
        int bgColor = (Integer) backgroundColors.get(0);
        preferenceStore.prefs.edit().putInt("colorbg", bgColor).apply();
        // Without overlay permission, the user is sent to this package's overlay settings. Request
        // code 1234 is the one onActivityResult checks before it continues to the picker.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1234);
        } else {
            Log.d("ORIONN", "onCreate: elseee ");
            openLiveWallpaperPicker(pageIndex);
        }
    }
    /**
     * Stores the style in preferences as well as in the intent extra.
     */
    public final void openLiveWallpaperPicker(int pageIndex){
        preferenceStore.prefs.edit().putInt("PAGE_INDEX", pageIndex).apply();
        Intent intent = new Intent(
                "android.service.wallpaper.CHANGE_LIVE_WALLPAPER");

        // EXTRA_LIVE_WALLPAPER_COMPONENT makes the system picker open directly on this app's
        // wallpaper service and not on the general list.
        intent.putExtra(
                android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, TriangularClockWallpaperService.class));
        intent.putExtra("PAGE_INDEX", pageIndex);

        // A device without the picker gets a message instead of the picker.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Live wallpaper picker not available", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Works only while the list has at least five entries. Swatch n gets the c12 drawable tinted
     * with entry n-1, and these views belong to the detached popup tree until the fields are
     * pointed at other views.
     */
    public final void refreshTextColorViews() {
        ArrayList list = this.textColors;
        if (list.size() >= 5) {
            this.textColor1.setImageResource(R.drawable.c12);
            this.textColor1.setImageTintList(ColorStateList.valueOf(((Number) list.get(0)).intValue()));
            this.textColor2.setImageResource(R.drawable.c12);
            this.textColor2.setImageTintList(ColorStateList.valueOf(((Number) list.get(1)).intValue()));
            this.textColor3.setImageResource(R.drawable.c12);
            this.textColor3.setImageTintList(ColorStateList.valueOf(((Number) list.get(2)).intValue()));
            this.textColor4.setImageResource(R.drawable.c12);
            this.textColor4.setImageTintList(ColorStateList.valueOf(((Number) list.get(3)).intValue()));
            this.textColor5.setImageResource(R.drawable.c12);
            this.textColor5.setImageTintList(ColorStateList.valueOf(((Number) list.get(4)).intValue()));
        }
    }

    /**
     * Follows the same five-entry rule as refreshTextColorViews, but tints each view's background
     * and not an image.
     */
    public final void refreshBackgroundColorViews() {
        ArrayList list = this.backgroundColors;
        if (list.size() >= 5) {
            this.bgColor1.setBackgroundResource(R.drawable.c12);
            this.bgColor1.setBackgroundTintList(ColorStateList.valueOf(((Number) list.get(0)).intValue()));
            this.bgColor2.setBackgroundResource(R.drawable.c12);
            this.bgColor2.setBackgroundTintList(ColorStateList.valueOf(((Number) list.get(1)).intValue()));
            this.bgColor3.setBackgroundResource(R.drawable.c12);
            this.bgColor3.setBackgroundTintList(ColorStateList.valueOf(((Number) list.get(2)).intValue()));
            this.bgColor4.setBackgroundResource(R.drawable.c12);
            this.bgColor4.setBackgroundTintList(ColorStateList.valueOf(((Number) list.get(3)).intValue()));
            this.bgColor5.setBackgroundResource(R.drawable.c12);
            this.bgColor5.setBackgroundTintList(ColorStateList.valueOf(((Number) list.get(4)).intValue()));
        }
    }

    /**
     * Colours both labels with element 0 of the given list. Both labels must exist in the current
     * clock layout, and the list must not be empty.
     */
    public final void applyTextColor(List list) {

        TextView tvDate = clockContainer.findViewById(R.id.tvDate);
        TextView tvDay = clockContainer.findViewById(R.id.tvDay);

        int colorCode = (Integer) list.get(0);

        tvDate.setTextColor(colorCode);
        tvDay.setTextColor(colorCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1234) {
            if (Settings.canDrawOverlays(this)) {
                openLiveWallpaperPicker(pageIndex);
            } else {
                Toast.makeText(this, "Overlay permission required to set wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the chrome is hidden, back restores it and does not leave the screen; a second
        // back press finishes the activity.
        if (this.bottomTabLeft.getVisibility() == View.GONE) {
            this.bottomTab.setVisibility(View.VISIBLE);
            this.optionsRecycler.setVisibility(View.VISIBLE);
            this.bottomTabRight.setVisibility(View.VISIBLE);
            this.bottomTabLeft.setVisibility(View.VISIBLE);
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // Removes the pending ticker post so the handler stops calling back into this destroyed
        // activity. shutdown then releases the speech engine that refreshClock created.
        handler.removeCallbacks((Runnable) tickers.get(pageIndex));
        if (textToSpeech != null) textToSpeech.shutdown();
        super.onDestroy();
    }
}
