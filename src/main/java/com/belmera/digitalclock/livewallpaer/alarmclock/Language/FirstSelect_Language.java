package com.belmera.digitalclock.livewallpaer.alarmclock.Language;

import D1.LanguagePrefs;
import D1.TimerRepository;

import D4.PulseAnimationListener;

import H0.LanguageViewHelper;

import H5.AppHelper;

import L1.LanguageClickListener;

import P4.InsetsControllerImpl;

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
import com.google.android.gms.internal.measurement.c1_2;

import f.AppCompatActivity;
import f.AppCompatDelegate;

import app.theme.ThemeHelper;

import java.util.Locale;

import l0.InsetsControllerImpl20;
import l0.InsetsControllerImpl30;
import l0.ViewInsetsCompat;

import o1.KeyboardController;

public class FirstSelect_Language extends AppCompatActivity {
    public FirstSelectLanguageBinding binding;
    public LinearLayout bigNativeLayout;
    public FrameLayout bigNativeAdFrame;
    public RelativeLayout bigNativeContainer;
    public FrameLayout bigShimmerFrame;
    public RelativeLayout mediumNativeContainer;
    public FrameLayout mediumNativeAdFrame;
    public LinearLayout mediumNativeLayout;
    public FrameLayout mediumShimmerFrame;
    public LinearLayout continue_lang;
    public View bigShimmer;
    public View mediumShimmer;
    public String Language = "en";
    public View animatedView;

    public int counterY = 0;
    public int counterZ = 0;
    public int counterD0 = 0;
    public int counterE0 = 0;
    public int counterF0 = 0;
    public int counterG0 = 0;
    public int counterH0 = 0;
    public int counterI0 = 0;
    public int counterJ0 = 0;
    public int counterK0 = 0;
    public int counterL0 = 0;
    public int counterM0 = 0;
    public int counterN0 = 0;
    public int counterO0 = 0;

    public LanguagePrefs prefs;



    @Override
    public final void onBackPressed() {
        SharedPreferences.Editor editor = getSharedPreferences("SETLANG", MODE_PRIVATE).edit();
        editor.putBoolean("color", false); // Set the color check
        editor.apply();
        // "color" is cleared first, through apply(), so it is written in the background.
        // finishAffinity then closes this activity and every activity below it in the task, so
        // back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c1_2.G(this, c1_2.n(this));

        binding = FirstSelectLanguageBinding.inflate(//2131558442
                getLayoutInflater());
        setContentView(binding.getRoot());


        // The theme setting is stored as a string, and any value other than "true" (case ignored)
        // forces day mode. Mode 2 forces night and mode 1 forces day.
        if (ThemeHelper.getDarkThemeSetting(this).equalsIgnoreCase("true")) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        hideNavigationBar(this);


        ViewInsetsCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new AppHelper(5));

        c1_2.a(this, "Megh1_Language_Screen", "Megh1_Language_Screen", "Megh1_Language_Screen");


        // Initialize language preferences and set the initial app locale
        prefs = new LanguagePrefs(this);
        // Must come after prefs is assigned, because setAppLocale writes through prefs and would
        // throw a NullPointerException if it were still null. The saved language applied here is
        // replaced by "en" a few lines below.
        setAppLocale(prefs.getSavedLanguage());


        // These lookups depend on setContentView above having attached the layout; before that
        // they return null.
        continue_lang = findViewById(R.id.continue_lang);
        animatedView = findViewById(R.id.animatedView);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.tada_anim);
        // Runs from 0.3 to 1.0 over 1500 ms, then jumps back to 0.3 and repeats with no end.
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1500); // Set the desired duration in milliseconds

        animator.addUpdateListener(new PulseAnimationListener(this, 3));
        animator.start();


        // Every onCreate resets both the selection and the stored "lan" value to English, so the
        // screen always opens with English checked, matching setLanguageIcons.
        Language = "en";
        setAppLocale(Language);
        setLanguageIcons();

        // Initialize ad layout views
        bigNativeContainer = findViewById(2131361882);
        bigNativeAdFrame = findViewById(R.id.big_ad_frame);
        bigNativeLayout = findViewById(R.id.big_Native_Layout);
        bigShimmerFrame = findViewById(R.id.big_shimmer_frame);
        mediumNativeContainer = findViewById(2131361883);
        mediumNativeAdFrame = findViewById(R.id.medium_ad_frame);
        mediumNativeLayout = findViewById(R.id.medium_Native_Layout);
        mediumShimmerFrame = findViewById(R.id.medium_shimmer_frame);

        bigShimmer = findViewById(R.id.big_shimmer);
        mediumShimmer = findViewById(R.id.medium_Shimmer);

        continue_lang.setOnClickListener(new LanguageClickListener(this, 8));

        MyApplication myApplication = (MyApplication) getApplication();

        MyApplication.appState.observe(this, new TimerRepository(this));

        binding.englishLayout.setOnClickListener(new LanguageClickListener(this, 9));
        binding.frenchLayout.setOnClickListener(new LanguageClickListener(this, 10));
        binding.portugueseLayout.setOnClickListener(new LanguageClickListener(this, 11));
        binding.spanishLayout.setOnClickListener(new LanguageClickListener(this, 12));
        binding.italianLayout.setOnClickListener(new LanguageClickListener(this, 13));
        binding.hindiLayout.setOnClickListener(new LanguageClickListener(this, 14));
        binding.koreanLayout.setOnClickListener(new LanguageClickListener(this, 0));
        binding.arabicLayout.setOnClickListener(new LanguageClickListener(this, 1));
        binding.germanLayout.setOnClickListener(new LanguageClickListener(this, 2));
        binding.indonesianLayout.setOnClickListener(new LanguageClickListener(this, 3));
        binding.hebrewLayout.setOnClickListener(new LanguageClickListener(this, 4));
        binding.polishLayout.setOnClickListener(new LanguageClickListener(this, 5));
        binding.turkishLayout.setOnClickListener(new LanguageClickListener(this, 6));
        binding.doneButton.setOnClickListener(new LanguageClickListener(this, 7));

    }

    // Marks English as selected and every other language as unselected
    public final void setLanguageIcons() {
        LanguageViewHelper.loadImage(this, R.drawable.baseline_done_24, binding.englishCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.frenchCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.spanishCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.portugueseCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.italianCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.hindiCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.koreanCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.arabicCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.germanCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.indonesianCheck);

        LanguageViewHelper.loadBackground(this, 2131231164, binding.englishLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.frenchLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.spanishLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.portugueseLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.italianLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.hindiLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.koreanLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.arabicLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.germanLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.indonesianLayout);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.hebrewCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.polishCheck);
        LanguageViewHelper.loadImage(this, R.drawable.blank, binding.turkishCheck);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.hebrewLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.polishLayout);
        LanguageViewHelper.loadBackground(this, 2131231165, binding.turkishLayout);
    }

    /**
     * Changes the process-wide default locale and the base context's resources, then stores the
     * code under "lan". commit() writes synchronously, unlike the apply() calls elsewhere in this
     * class. Requires prefs to be set first.
     */
    public final void setAppLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        LanguagePrefs languagePrefs = prefs;
        SharedPreferences.Editor editor = ((SharedPreferences) languagePrefs.sharedPreferences).edit();
        languagePrefs.editor = editor;
        editor.putString("lan", language);
        ((SharedPreferences.Editor) languagePrefs.editor).commit();
    }

    public final void saveLanguageAndContinue() {
        // Save the "color" to shared preferences
        SharedPreferences.Editor editor = getSharedPreferences("SETLANG", MODE_PRIVATE).edit();
        // The flag is set to true here and to false in onBackPressed, so it records whether the
        // last exit from this screen went through the done path.
        editor.putBoolean("color", true);
        editor.apply();


        // This file and key ("LANG"/"lang") differ from the "lan" key that setAppLocale writes, so
        // after this method both hold the chosen code.
        SharedPreferences sharedPref = getSharedPreferences("LANG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPref.edit();
        editor1.putString("lang", Language);
        editor1.apply();

        c1_2.a(this, "Megh1_Language_done", "Megh1_Language_done", "Megh1_Language_done");

        // Only these thirteen codes change the locale; any other value of Language leaves the
        // current locale as it is. Indonesian and Hebrew are matched by their legacy Java codes
        // "in" and "iw", so "id" or "he" would fall through.
        if (Language.equals("en")) {
            String language = "en";
            setAppLocale(language);
        } else if (Language.equals("hi")) {
            String language = "hi";
            setAppLocale(language);
        } else if (Language.equals("pt")) {
            String language = "pt";
            setAppLocale(language);
        } else if (Language.equals("fr")) {
            String language = "fr";
            setAppLocale(language);
        } else if (Language.equals("es")) {
            String language = "es";
            setAppLocale(language);
        } else if (Language.equals("it")) {
            String language = "it";
            setAppLocale(language);
        } else if (Language.equals("tr")) {
            String language = "tr";
            setAppLocale(language);
        } else if (Language.equals("de")) {
            String language = "de";
            setAppLocale(language);
        } else if (Language.equals("in")) {
            String language = "in";
            setAppLocale(language);
        } else if (Language.equals("ar")) {
            String language = "ar";
            setAppLocale(language);
        } else if (Language.equals("pl")) {
            String language = "pl";
            setAppLocale(language);
        } else if (Language.equals("ko")) {
            String language = "ko";
            setAppLocale(language);
        } else if (Language.equals("iw")) {
            String language = "iw";
            setAppLocale(language);
        }



        SharedPreferences sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        // A missing key counts as true, so a first run goes to PermissionNew_Activity.
        boolean isGuide = sharedPreferences.getBoolean("IsGuide", true);

        if (isGuide) {
            startActivity(new Intent(FirstSelect_Language.this, PermissionNew_Activity.class));
        } else {
            Intent i = new Intent(FirstSelect_Language.this, Home_Screen_Activity.class);
            startActivity(i);
        }
    }

    private void hideNavigationBar(Activity activity) {

        Window window = activity.getWindow();
        View view = window.getDecorView();

        KeyboardController keyboardController = new KeyboardController(view);

        InsetsControllerImpl windowInsetsController;

        // Window.getInsetsController() exists only from API 30, so older versions use the
        // window-based controller.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl30 insetsController30 = new InsetsControllerImpl30(window.getInsetsController(), keyboardController);
            windowInsetsController = insetsController30;
            insetsController30.window = window;
        } else {
            windowInsetsController = new InsetsControllerImpl20(window, keyboardController);
        }
        // 2 selects the navigation bars
        windowInsetsController.hide(2);
        // The hidden navigation bar can still be brought back temporarily with a swipe from the
        // screen edge.
        windowInsetsController.showTransientBarsBySwipe();
    }


    public static void updateAdVisibility(FirstSelect_Language activity) {
        if (c1_2.u(activity)) {
            if (c1_2.h(activity).equalsIgnoreCase("on")) {


                String nativeBig = "true";
                try {
                    SharedPreferences prefs = activity.getSharedPreferences((String) null, Context.MODE_PRIVATE);
                    // The fallback is a single space, not "true", so a missing key picks the
                    // medium layout. Only an exception from the lookup keeps the initial "true"
                    // and picks the big one.
                    nativeBig = prefs.getString("Is_Language_NativeBig", " ");
                } catch (Exception ignore) {
                }

                // Each branch shows exactly one shimmer and sets the other to GONE, so the two
                // never appear together.
                if (nativeBig.equalsIgnoreCase("true")) {
                    activity.bigShimmer.setVisibility(View.VISIBLE);
                    activity.mediumShimmer.setVisibility(View.GONE);
                    c1_2.e = null;
                    c1_2.A(activity, activity.bigNativeAdFrame, activity.bigNativeContainer, activity.bigNativeLayout, activity.bigShimmerFrame);

                } else {
                    activity.bigShimmer.setVisibility(View.GONE);
                    activity.mediumShimmer.setVisibility(View.VISIBLE);
                    c1_2.e = null;
                    c1_2.z(activity, activity.mediumNativeAdFrame, activity.mediumNativeContainer, activity.mediumNativeLayout, activity.mediumShimmerFrame);

                }

            } else {
                // In both cases where ads are not loaded, both shimmers are hidden.
                activity.bigShimmer.setVisibility(View.GONE);
                activity.mediumShimmer.setVisibility(View.GONE);

            }
        } else {
            activity.bigShimmer.setVisibility(View.GONE);
            activity.mediumShimmer.setVisibility(View.GONE);
        }




    }




}
