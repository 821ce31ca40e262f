/*
 * Runs the first-run language picker: onCreate applies the saved language, inflates the layout,
 * sets day or night mode, hides the navigation bar, starts a looping animator, resets the choice
 * to English and wires every row and button to a shared listener class. applyLanguage stores the
 * chosen code, switches the locale through setAppLocale and opens either the permission screen or
 * the home screen, depending on a stored guide flag. setAppLocale writes through prefs, so prefs
 * must be assigned first. The static updateAdVisibility reads the ad views captured in onCreate
 * and, depending on connectivity, ad status and a stored flag, shows one shimmer and starts a big
 * or medium native ad load. Pressing back clears a completion flag and closes the whole task.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.Language;

import prefs.PrefManager;
import D1.FirstLanguageConsentListener;

import D4.PulseAnimationListener;

import helpers.ViewHelper;

import app.util.AppHelper;

import app.language.LanguageClickListener;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import R1.FirstSelectLanguageBinding;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belmera.digitalclock.livewallpaer.alarmclock.Ads.MyApplication;
import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity;
import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.theme.ThemeHelper;

import java.util.Locale;

import androidx.core.view.ViewCompat;

public class FirstSelect_Language extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; setLanguageIcons and the click wiring use its item and
     * icon views.
     */
    public FirstSelectLanguageBinding binding;
    /**
     * The eight ad views below are looked up in onCreate and only read by updateAdVisibility,
     * which hands the four views of one size to the matching loader.
     */
    public LinearLayout bigNativeLayout;
    public FrameLayout bigNativeAdFrame;
    public RelativeLayout bigNativeContainer;
    public FrameLayout bigShimmerFrame;
    public RelativeLayout mediumNativeContainer;
    public FrameLayout mediumNativeAdFrame;
    public LinearLayout mediumNativeLayout;
    public FrameLayout mediumShimmerFrame;
    public LinearLayout continue_lang;
    /**
     * When an ad load starts, exactly one of these two shimmers is made visible; when no ad is
     * loaded, both are hidden.
     */
    public View bigShimmer;
    public View mediumShimmer;
    /**
     * applyLanguage saves this value under "lang" and matches it against its list of codes;
     * onCreate resets it to "en", so the screen always opens with English chosen.
     */
    public String languageCode = "en";
    public View animatedView;
    /** The endless pulse of animatedView, cancelled in onDestroy. */
    public ValueAnimator animator;

    public int englishTaps = 0;
    public int hindiTaps = 0;
    public int portugueseTaps = 0;
    public int frenchTaps = 0;
    public int spanishTaps = 0;
    public int italianTaps = 0;
    public int turkishTaps = 0;
    public int germanTaps = 0;
    public int indonesianTaps = 0;
    public int arabicTaps = 0;
    public int polishTaps = 0;
    public int koreanTaps = 0;
    public int hebrewTaps = 0;
    public int hiddenTapCount = 0;

    /**
     * Must be assigned before setAppLocale runs, because setAppLocale writes through
     * prefs.preferences; onCreate creates it just before the first call.
     */
    public PrefManager prefs;



    /**
     * Going back stores "color" as false in SETLANG, the opposite of what applyLanguage stores.
     * finishAffinity also closes the activities beneath this one in the same task, so the user
     * leaves the app instead of returning to an earlier screen.
     */
    @Override
    public final void onBackPressed() {
        SharedPreferences.Editor editor = getSharedPreferences("SETLANG", MODE_PRIVATE).edit();
        editor.putBoolean("color", false); // Set the color check
        editor.apply();
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling is needed because the animator repeats forever and would otherwise keep
        // calling its update listener, which was built with this activity, after the screen is
        // gone.
        animator.cancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, so any locale change it makes is already in place
        // when the views load their text.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this));

        binding = FirstSelectLanguageBinding.inflate(//2131558442
                getLayoutInflater());
        setContentView(binding.getRoot());


        // The theme setting is stored as a string, and any value other than "true" (case ignored)
        // forces day mode.
        if (ThemeHelper.getDarkThemeSetting(this).equalsIgnoreCase("true")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        hideNavigationBar(this);


        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new AppHelper(5));

        AppHelpers.logEvent(this, "Megh1_Language_Screen", "Megh1_Language_Screen", "Megh1_Language_Screen");


        // Initialize language preferences and set the initial app locale
        prefs = new PrefManager(this);
        // This writes the saved language straight back under "lan"; the setAppLocale call a few
        // lines below then replaces it with "en".
        setAppLocale(prefs.getLanguage());


        continue_lang = findViewById(R.id.continue_lang);
        animatedView = findViewById(R.id.animatedView);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.tada_anim);
        // Each 1500 ms cycle runs the value from 0.3 to 1.0, and RESTART jumps it back to 0.3, so
        // the listener sees a repeating ramp rather than a back-and-forth pulse.
        animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1500); // Set the desired duration in milliseconds

        animator.addUpdateListener(new PulseAnimationListener(this, 3));
        animator.start();


        // Forcing "en" both here and in the stored "lan" value keeps languageCode in step with
        // setLanguageIcons, which marks English; a code saved on an earlier visit is not
        // preselected.
        languageCode = "en";
        setAppLocale(languageCode);
        setLanguageIcons();

        // Initialize ad layout views
        bigNativeContainer = findViewById(R.id.big_native_container);
        bigNativeAdFrame = findViewById(R.id.big_ad_frame);
        bigNativeLayout = findViewById(R.id.big_Native_Layout);
        bigShimmerFrame = findViewById(R.id.big_shimmer_frame);
        mediumNativeContainer = findViewById(R.id.medium_native_container);
        mediumNativeAdFrame = findViewById(R.id.medium_ad_frame);
        mediumNativeLayout = findViewById(R.id.medium_Native_Layout);
        mediumShimmerFrame = findViewById(R.id.medium_shimmer_frame);

        bigShimmer = findViewById(R.id.big_shimmer);
        mediumShimmer = findViewById(R.id.medium_Shimmer);

        // One listener class serves the continue button, the done button and all thirteen language
        // rows; the integer passed with this activity tells them apart, and each value from 0 to
        // 14 is used exactly once in this method.
        continue_lang.setOnClickListener(new LanguageClickListener(this, 8));

        MyApplication myApplication = (MyApplication) getApplication();

        MyApplication.consentGate.observe(this, new FirstLanguageConsentListener(this));

        binding.englishItem.setOnClickListener(new LanguageClickListener(this, 9));
        binding.frenchItem.setOnClickListener(new LanguageClickListener(this, 12));
        binding.portugueseItem.setOnClickListener(new LanguageClickListener(this, 11));
        binding.spanishItem.setOnClickListener(new LanguageClickListener(this, 13));
        binding.italianItem.setOnClickListener(new LanguageClickListener(this, 14));
        binding.hindiItem.setOnClickListener(new LanguageClickListener(this, 10));
        binding.koreanItem.setOnClickListener(new LanguageClickListener(this, 5));
        binding.arabicItem.setOnClickListener(new LanguageClickListener(this, 3));
        binding.germanItem.setOnClickListener(new LanguageClickListener(this, 1));
        binding.indonesianItem.setOnClickListener(new LanguageClickListener(this, 2));
        binding.hebrewItem.setOnClickListener(new LanguageClickListener(this, 6));
        binding.polishItem.setOnClickListener(new LanguageClickListener(this, 4));
        binding.turkishItem.setOnClickListener(new LanguageClickListener(this, 0));
        binding.doneButton.setOnClickListener(new LanguageClickListener(this, 7));

    }

    // Marks English as selected and every other language as unselected
    public final void setLanguageIcons() {
        // Every row gets both an icon and a background, so each call redraws all thirteen rows
        // whatever they showed before.
        ViewHelper.setIconImage(this, R.drawable.baseline_done_24, binding.englishIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.frenchIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.spanishIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.portugueseIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.italianIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.hindiIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.koreanIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.arabicIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.germanIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.indonesianIcon);

        ViewHelper.setItemBackground(this, R.drawable.ic_selected_large, binding.englishItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.frenchItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.spanishItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.portugueseItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.italianItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.hindiItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.koreanItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.arabicItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.germanItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.indonesianItem);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.hebrewIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.polishIcon);
        ViewHelper.setIconImage(this, R.drawable.blank, binding.turkishIcon);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.hebrewItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.polishItem);
        ViewHelper.setItemBackground(this, R.drawable.ic_unselected_large, binding.turkishItem);
    }

    /**
     * Builds a Locale from the bare language code, makes it the JVM default and pushes it into the
     * base context's resources, so later string lookups through those resources use it; for
     * example "fr" gives new Locale("fr") and French resources. The code is then saved under "lan"
     * with commit, which writes synchronously, so the value is stored before the method returns.
     */
    public final void setAppLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A new Configuration starts from default values, not from the current configuration; only
        // its locale field is set before updateConfiguration.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // The editor is also kept in prefs.editor, and the commit below goes through that field.
        SharedPreferences.Editor editor = prefs.preferences.edit();
        prefs.editor = editor;
        editor.putString("lan", language);
        prefs.editor.commit();
    }

    public final void applyLanguage() {
        // Save the "color" to shared preferences
        SharedPreferences.Editor editor = getSharedPreferences("SETLANG", MODE_PRIVATE).edit();
        editor.putBoolean("color", true);
        editor.apply();


        // The choice ends up in two stores: here in LANG under "lang", and, through setAppLocale,
        // under "lan" in the preferences behind prefs.
        SharedPreferences sharedPref = getSharedPreferences("LANG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPref.edit();
        editor1.putString("lang", languageCode);
        editor1.apply();

        AppHelpers.logEvent(this, "Megh1_Language_done", "Megh1_Language_done", "Megh1_Language_done");

        // Only these thirteen codes change the locale; any other value of languageCode leaves the
        // current locale as it is. Indonesian and Hebrew are matched by their legacy Java codes
        // "in" and "iw", so "id" or "he" would fall through.
        if (languageCode.equals("en")) {
            String language = "en";
            setAppLocale(language);
        } else if (languageCode.equals("hi")) {
            String language = "hi";
            setAppLocale(language);
        } else if (languageCode.equals("pt")) {
            String language = "pt";
            setAppLocale(language);
        } else if (languageCode.equals("fr")) {
            String language = "fr";
            setAppLocale(language);
        } else if (languageCode.equals("es")) {
            String language = "es";
            setAppLocale(language);
        } else if (languageCode.equals("it")) {
            String language = "it";
            setAppLocale(language);
        } else if (languageCode.equals("tr")) {
            String language = "tr";
            setAppLocale(language);
        } else if (languageCode.equals("de")) {
            String language = "de";
            setAppLocale(language);
        } else if (languageCode.equals("in")) {
            String language = "in";
            setAppLocale(language);
        } else if (languageCode.equals("ar")) {
            String language = "ar";
            setAppLocale(language);
        } else if (languageCode.equals("pl")) {
            String language = "pl";
            setAppLocale(language);
        } else if (languageCode.equals("ko")) {
            String language = "ko";
            setAppLocale(language);
        } else if (languageCode.equals("iw")) {
            String language = "iw";
            setAppLocale(language);
        }



        // IsGuide defaults to true, so on a first run with no stored value the user goes to
        // PermissionNew_Activity; only a stored false leads straight to Home_Screen_Activity.
        // Example: languageCode "fr" calls setAppLocale("fr"), and then, with no IsGuide entry,
        // opens the permission screen. This activity is not finished here, so it stays beneath the
        // new one.
        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        boolean isGuide = sharedPreferences.getBoolean("IsGuide", true);

        if (isGuide) {
            startActivity(new Intent(FirstSelect_Language.this, PermissionNew_Activity.class));
        } else {
            Intent i = new Intent(FirstSelect_Language.this, Home_Screen_Activity.class);
            startActivity(i);
        }
    }

    /**
     * Only the navigation bar is hidden; the status bar is left as it is. With the
     * transient-by-swipe behaviour, a swipe from the edge shows the bar briefly and it then hides
     * again by itself.
     */
    private void hideNavigationBar(Activity activity) {

        Window window = activity.getWindow();
        View view = window.getDecorView();

        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, view);
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }


    /**
     * Static, and reads the activity's view fields, so it only works after onCreate has assigned
     * them. When offline, or when the ad status is anything other than "on" (case ignored), both
     * shimmers are hidden and nothing loads; otherwise the stored Is_Language_NativeBig value
     * picks the big or the medium ad.
     */
    public static void updateAdVisibility(FirstSelect_Language activity) {
        if (AppHelpers.isOnline(activity)) {
            if (AppHelpers.adsStatus(activity).equalsIgnoreCase("on")) {


                // The "true" default survives only if reading the preferences throws; a missing
                // key returns " ", which is not "true", so the medium ad is chosen. Example: with
                // no Is_Language_NativeBig entry, nativeBig becomes " ", the medium shimmer is
                // shown and loadMediumLanguageNative is called.
                String nativeBig = "true";
                try {
                    SharedPreferences prefs = activity.getSharedPreferences("Is_Language_NativeBig", Context.MODE_PRIVATE);
                    nativeBig = prefs.getString("Is_Language_NativeBig", " ");
                } catch (Exception ignore) {
                }

                if (nativeBig.equalsIgnoreCase("true")) {
                    activity.bigShimmer.setVisibility(View.VISIBLE);
                    activity.mediumShimmer.setVisibility(View.GONE);
                    // Both branches clear the shared static languageNativeAd before loading, so
                    // whatever ad it held from an earlier call is dropped first.
                    AppHelpers.languageNativeAd = null;
                    AppHelpers.loadBigLanguageNative(activity, activity.bigNativeAdFrame, activity.bigNativeContainer, activity.bigNativeLayout, activity.bigShimmerFrame);

                } else {
                    activity.bigShimmer.setVisibility(View.GONE);
                    activity.mediumShimmer.setVisibility(View.VISIBLE);
                    AppHelpers.languageNativeAd = null;
                    AppHelpers.loadMediumLanguageNative(activity, activity.mediumNativeAdFrame, activity.mediumNativeContainer, activity.mediumNativeLayout, activity.mediumShimmerFrame);

                }

            } else {
                // Ads are switched off here, so both placeholders are hidden and no load is
                // started.
                activity.bigShimmer.setVisibility(View.GONE);
                activity.mediumShimmer.setVisibility(View.GONE);

            }
        } else {
            // Same outcome when there is no connection: both shimmers are hidden, and the ad
            // status is never read.
            activity.bigShimmer.setVisibility(View.GONE);
            activity.mediumShimmer.setVisibility(View.GONE);
        }




    }




}
