/*
 * Shows a picker of thirteen language rows, highlights the stored choice and switches the app's
 * locale. onCreate applies the saved language and the night-mode setting, hides the navigation bar
 * and finds the ad views. It then starts an endless animator, calls changeLanguage with the stored
 * code and one apply method chosen by that code, and wires fifteen click listeners. Every apply
 * method repaints all thirteen rows, so whichever ran last decides the one row drawn as selected.
 * changeLanguage sets the default Locale and the base resources and stores the code under "lan",
 * while the static updateAdVisibility picks a big or small native ad view from network state, an
 * ads switch and a stored flag.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.Language;

import animation.AnimatorUpdateHandler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;

import com.belmera.digitalclock.livewallpaer.alarmclock.Ads.MyApplication;
import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import com.google.android.gms.internal.measurement.AppHelpers;

import databinding.ChangeLanguageBinding;

import helper.LanguageViewHelper;

import app.util.AppHelper;

import app.language.LanguageOptionClickListener;

import java.util.Locale;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import o1.ChangeLanguageConsentListener;

import prefs.PrefManager;

import app.theme.ThemeHelper;

/**
 * Fields are public, and updateAdVisibility, being static, reaches them through the activity it is
 * given; the listener and handler objects built in onCreate are each handed this activity as well.
 */
public class Change_Language extends AppCompatActivity {

    public int counter = 0;
    /**
     * Assigned in onCreate by inflation; every apply method and all the listener wiring
     * dereference it, so none of them may run before that assignment.
     */
    public ChangeLanguageBinding binding;

    /**
     * The two views that updateAdVisibility toggles: opposite states when the device is online and
     * ads are on, both hidden otherwise.
     */
    public View bigAdView;
    public View smallAdView;

    public String selectedLanguage = "en";
    /**
     * Created in onCreate before changeLanguage is first called; changeLanguage reaches its
     * preferences and editor fields directly, so calling it earlier fails on null.
     */
    public PrefManager prefManager;

    /**
     * Each ad size has four views, a RelativeLayout, a FrameLayout, a LinearLayout and a container
     * FrameLayout, found together in onCreate and passed together to that size's loader in
     * updateAdVisibility.
     */
    public FrameLayout bigAdContainer;
    public FrameLayout smallAdContainer;

    public RelativeLayout bigAdRelative;
    public FrameLayout bigAdFrame;
    public LinearLayout bigAdLinear;

    public RelativeLayout smallAdRelative;
    public FrameLayout smallAdFrame;
    public LinearLayout smallAdLinear;

    /** The done button's endless pulse, cancelled in onDestroy. */
    public ValueAnimator animator;


    /**
     * Order matters here: the language call comes before inflation, the view lookups come before
     * both the apply methods and the consent load, and prefManager is built before changeLanguage
     * reads it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so whatever this call changes in the configuration
        // is already in place when the inflater resolves the layout's resources.
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this));
        binding = ChangeLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only a returned string equal to "true" ignoring case turns night mode on, so "TRUE" does
        // too, while "false", "yes" or an empty string all give MODE_NIGHT_NO. The returned value
        // must not be null, since equalsIgnoreCase is called on it. setDefaultNightMode sets the
        // process-wide AppCompat default, not a setting of this activity alone.
        if (ThemeHelper.getDarkThemeSetting(this).equalsIgnoreCase("true")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Controller for the system bars of this window
        Window window = getWindow();
        // The controller needs both the window and its decor view; the calls below act on this
        // window's system bars.
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        // Only the navigation bar is hidden; the status bar is left as it is.
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());

        // With this behaviour a swipe from the screen edge shows the hidden bar for a short time,
        // after which it hides again without the app calling hide a second time.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        ViewCompat.setOnApplyWindowInsetsListener(             binding.mainLayout,             new AppHelper(5));


        // These four views and the four below must be found before updateAdVisibility runs, which
        // passes each group in frame, relative, linear, container order to its loader.
        bigAdRelative = findViewById(R.id.big_ad_relative);
        bigAdFrame = findViewById(R.id.big_ad_frame);
        bigAdLinear = findViewById(R.id.big_ad_linear);
        bigAdContainer = findViewById(R.id.big_ad_container);

        smallAdRelative = findViewById(R.id.small_ad_relative);
        smallAdFrame = findViewById(R.id.small_ad_frame);
        smallAdLinear = findViewById(R.id.small_ad_linear);
        smallAdContainer = findViewById(R.id.small_ad_container);

        // updateAdVisibility changes the visibility of these two views only; the eight group views
        // above are never shown or hidden by it directly.
        bigAdView = findViewById(R.id.ad_big);
        smallAdView = findViewById(R.id.ad_small);

        AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
        // Values run from 0.3 to 1.0 over 1500 ms and, in RESTART mode, jump back to 0.3 for the
        // next cycle rather than running back down. With the default accelerate-decelerate
        // interpolator the value halfway through, at 750 ms, is 0.3 + 0.5 × 0.7 = 0.65.
        animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1500);
        // The handler is built from this activity and 2 and receives each frame's value between
        // 0.3 and 1.0.
        animator.addUpdateListener(new AnimatorUpdateHandler(this,2));
        animator.start();

        // Must come before the changeLanguage call below, which reads prefManager.preferences;
        // swapping the two statements would throw a NullPointerException.
        prefManager = new PrefManager(this);



        // Re-applies the stored code to the default Locale and base resources and writes the same
        // code back under "lan". Because it runs after setContentView, text the inflater already
        // placed in views is not reloaded by it.
        changeLanguage(prefManager.getLanguage());



        // Exact, case-sensitive comparison against thirteen codes, first match wins. Example: a
        // stored "de" fails "en", "hi", "pt", "fr", "es", "it" and "tr", then matches on the
        // eighth test and calls applyGermanLayout. A code outside the list, such as "DE" or "ja",
        // matches no branch, so no apply method runs and every row keeps the look it was inflated
        // with. getLanguage is called once per test, up to thirteen times.
        if(prefManager.getLanguage().equals("en"))
        {
            applyEnglishLayout();

        }
        else if (prefManager.getLanguage().equals("hi"))
        {
            applyHindiLayout();

        }
        else if (prefManager.getLanguage().equals("pt"))
        {
            applyPortugueseLayout();

        }
        else if (prefManager.getLanguage().equals("fr"))
        {
            applyFrenchLayout();

        }
        else if (prefManager.getLanguage().equals("es"))
        {
            applySpanishLayout();

        }
        else if (prefManager.getLanguage().equals("it"))
        {
            applyItalianLayout();

        }



        else if (prefManager.getLanguage().equals("tr"))
        {
            applyTurkishLayout();

        }
        else if (prefManager.getLanguage().equals("de"))
        {
            applyGermanLayout();

        }
        else if (prefManager.getLanguage().equals("in"))
        {
            applyIndonesianLayout();

        }
        else if (prefManager.getLanguage().equals("ar"))
        {
            applyArabicLayout();
        }


        else if (prefManager.getLanguage().equals("pl"))
        {
            applyPolishLayout();

        }
        else if (prefManager.getLanguage().equals("ko"))
        {
            applyKoreanLayout();
        }
        else if (prefManager.getLanguage().equals("iw"))
        {
            applyHebrewLayout();

        }

        MyApplication applicationClass = (MyApplication) getApplication();
        // consentGate is reached statically through MyApplication. It is started after every ad
        // field has been assigned, so code reached from its listener that reads those fields finds
        // them set.
        MyApplication.consentGate.load(this, new ChangeLanguageConsentListener(this,4));

        // The integer is the only thing that tells these fifteen listeners apart. 7 is Done, 9 to
        // 14 are English through Italian, 0 to 6 are Turkish through Hebrew, and 8 is Back. The
        // numbers must stay in step with LanguageOptionClickListener. Reusing a number gives two
        // buttons identical listeners.
        binding.doneButton.setOnClickListener(new LanguageOptionClickListener(this,7));
binding.englishLayout.setOnClickListener(new LanguageOptionClickListener(this,9));
binding.hindiLayout.setOnClickListener(new LanguageOptionClickListener(this,10));
binding.portugueseLayout.setOnClickListener(new LanguageOptionClickListener(this,11));
binding.frenchLayout.setOnClickListener(new LanguageOptionClickListener(this,12));
binding.spanishLayout.setOnClickListener(new LanguageOptionClickListener(this,13));
binding.italianLayout.setOnClickListener(new LanguageOptionClickListener(this,14));
binding.turkishLayout.setOnClickListener(new LanguageOptionClickListener(this,0));
binding.germanLayout.setOnClickListener(new LanguageOptionClickListener(this,1));
binding.indonesianLayout.setOnClickListener(new LanguageOptionClickListener(this,2));
binding.arabicLayout.setOnClickListener(new LanguageOptionClickListener(this,3));
binding.polishLayout.setOnClickListener(new LanguageOptionClickListener(this,4));
binding.koreanLayout.setOnClickListener(new LanguageOptionClickListener(this,5));
binding.hebrewLayout.setOnClickListener(new LanguageOptionClickListener(this,6));
// The on-screen back button goes through its listener built with 8, while the system back action
// goes to onBackPressed below; changing one path does not change the other.
binding.backButton.setOnClickListener(new LanguageOptionClickListener(this,8));

}

/**
 * Takes a bare language code and builds a Locale with no country or variant; a null code makes the
 * Locale constructor throw a NullPointerException. It does not touch the row highlighting, so a
 * caller that changes both must also call the matching apply method. Example: changeLanguage("fr")
 * sets the default Locale to fr, updates the base resources to fr and stores "fr" under "lan".
 */
public final void changeLanguage(String language) {
    Locale locale = new Locale(language);
    // Locale.setDefault changes the default for the whole process, so later date, number and
    // String.format output in any class uses this language.
    Locale.setDefault(locale);
    // A fresh Configuration has only the locale set here; its other fields are left at their
    // undefined defaults.
    Configuration config = new Configuration();
    config.locale = locale;
    // Only the base context's Resources are updated; views already showing text keep it until
    // something reloads their strings.
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    // The editor is stored in prefManager.editor before use, so that field afterwards points at
    // this editor; the write goes to the "lan" key of prefManager.preferences.
    SharedPreferences.Editor editor = prefManager.preferences.edit();
    prefManager.editor = editor;
    editor.putString("lan", language);
    // commit writes synchronously on the calling thread, here the main thread, so the new code is
    // on disk before the method returns; apply would write in the background instead.
    prefManager.editor.commit();
}

/**
 * Marks Arabic as the one selected row: its check gets ic_selected_large and its row
 * ic_selected_circle, while the other twelve rows get the unselected pair. There are 26 calls, one
 * image and one background per language, so the end state does not depend on which row was
 * selected before. onCreate reaches it for the stored code "ar", the tenth test. Nothing is
 * stored; persisting the language is left to changeLanguage.
 */
public final void applyArabicLayout() {
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.arabicCheck);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.arabicLayout);
    // Polish, Korean and Hebrew are handled after the first ten languages in every apply method;
    // their six calls matter as much as the rest, since a row left out would keep whatever
    // drawables it had.
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
    LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
    LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
}

    /**
     * Same 26-call pattern with Korean as the selected row, reached from onCreate for "ko". Adding
     * a fourteenth language means adding its check and row calls to every apply method plus a new
     * method for it; any method that skips the new row would leave that row's old highlight
     * visible next to the new one.
     */
    public final void applyKoreanLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Polish and clears the other twelve rows, reached from onCreate for "pl" after ten
     * failed tests. The selected pair uses the same calls as the unselected ones with only the
     * drawable id changed, so swapping one id by mistake would show two rows selected or none.
     */
    public final void applyPolishLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Hebrew and clears the others. onCreate calls it only when the stored code is exactly
     * "iw", the last of the thirteen tests; a stored "he" reaches no branch, so this method is not
     * called for it.
     */
    public final void applyHebrewLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Indonesian; onCreate calls it for the stored code "in", the ninth test. A stored
     * "id" matches nothing, so no row would be selected at start-up.
     */
    public final void applyIndonesianLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects German, the eighth test "de". Example: after applyEnglishLayout has run, calling
     * this gives englishCheck ic_unselected_large and germanCheck ic_selected_large, since both
     * views are written by every apply method.
     */
    public final void applyGermanLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Turkish, test "tr". Calling applyTurkishLayout and then any other apply method
     * leaves only the second method's row selected; the methods never read the current drawables,
     * they only overwrite them.
     */
    public final void applyTurkishLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Italian, test "it". Every view named here is a generated binding field, so removing
     * a row or its check from the layout removes that field and breaks compilation of every apply
     * method.
     */
    public final void applyItalianLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Spanish, test "es". Each LanguageViewHelper call receives this activity, a drawable
     * id and one view, and no call depends on another, so their order within the method can change
     * without altering the result.
     */
    public final void applySpanishLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects French, test "fr". Only drawables change here; the default Locale and the stored
     * "lan" value stay as they were until changeLanguage is called.
     */
    public final void applyFrenchLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Portuguese, the third test "pt". changeLanguage builds its Locale from the code
     * alone with no country, so this row stands for one plain Portuguese locale.
     */
    public final void applyPortugueseLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects Hindi, the second test "hi". Like every apply method it assumes onCreate has already
     * run, because binding is read for all 26 calls.
     */
    public final void applyHindiLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Selects English, the first test "en". At start-up only the stored code picks this method;
     * the selectedLanguage field also starts as "en", but the chain in onCreate reads
     * prefManager.getLanguage instead.
     */
    public final void applyEnglishLayout() {
        LanguageViewHelper.setImage(this, R.drawable.ic_selected_large, binding.englishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hindiCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.frenchCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.portugueseCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.spanishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.italianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.turkishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.germanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.indonesianCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.arabicCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_selected_circle,binding.englishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hindiLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.frenchLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.portugueseLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.spanishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.italianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.turkishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.germanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.indonesianLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.arabicLayout);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.polishCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.koreanCheck);
        LanguageViewHelper.setImage(this, R.drawable.ic_unselected_large, binding.hebrewCheck);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.polishLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.koreanLayout);
        LanguageViewHelper.setBackground(this,                     R.drawable.ic_unselected_circle,binding.hebrewLayout);
    }

    /**
     * Calls finish without super, so callbacks registered with this activity's back dispatcher are
     * not consulted for the system back action.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update handler was built with this activity, so an animator still repeating after
        // destroy would keep calling into it; cancel ends the infinite repeats, and running after
        // super.onDestroy leaves the field itself in place.
        animator.cancel();
    }

    /**
     * Shows at most one of the two ad views. Both stay hidden unless AppHelpers.isOnline(activity) is true and
     * AppHelpers.adsStatus(activity) equals "on" ignoring case. The method is static and takes the activity, so
     * that activity's onCreate must already have assigned bigAdView, smallAdView and both view
     * groups, or the calls below fail on null.
     */
    public static void updateAdVisibility(Change_Language activity) {
        if (AppHelpers.isOnline(activity )) {
            // adsStatus must not return null, since equalsIgnoreCase is called on its result; any
            // value other than "on" in any case, such as "off" or an empty string, takes the
            // branch that hides both views.
            if (AppHelpers.adsStatus(activity ).equalsIgnoreCase("on")) {

                // This "true" survives only when reading the preferences throws. When the read
                // succeeds, a missing key returns " ", which is not "true", so on a fresh install
                // with no stored flag the small-view branch runs.
                String isNativeBigStr = "true";
                try {
                    SharedPreferences sp = activity.getSharedPreferences("Is_Language_NativeBig", Context.MODE_PRIVATE);
                    isNativeBigStr = sp.getString("Is_Language_NativeBig", " ");
                } catch (Exception ignored) {
                }

                // Compared ignoring case, so "TRUE" also picks the big view; every other stored
                // string, including the " " default, picks the small one.
                if (isNativeBigStr.equalsIgnoreCase("true")) {
                    // The two views are always set opposite to each other before the load call, so
                    // switching between branches never leaves both visible. AppHelpers.languageNativeAd is cleared
                    // before the load call in both branches alike.
                    activity.bigAdView.setVisibility(View.VISIBLE);
                    activity.smallAdView.setVisibility(View.GONE);
                    AppHelpers.languageNativeAd = null;
                    // The big group goes to the loader in frame, relative, linear, container
                    // order; the small branch passes its group in the same order, so mixing the
                    // arguments would hand the loader a view from the other size.
                    AppHelpers.loadBigLanguageNative(activity , activity.bigAdFrame, activity.bigAdRelative, activity.bigAdLinear, activity.bigAdContainer);
                } else {
                    activity.bigAdView.setVisibility(View.GONE);
                    activity.smallAdView.setVisibility(View.VISIBLE);
                    AppHelpers.languageNativeAd = null;
                    // The four small-group views go to loadMediumLanguageNative in the same order
                    // as above; only one of the two loaders runs per call.
                    AppHelpers.loadMediumLanguageNative(activity , activity.smallAdFrame, activity.smallAdRelative, activity.smallAdLinear, activity.smallAdContainer);
                }
            } else {
                // Online but ads status not "on": both views hidden, neither loader called, and
                // AppHelpers.languageNativeAd left untouched.
                activity.bigAdView.setVisibility(View.GONE);
                activity.smallAdView.setVisibility(View.GONE);
            }
        } else {
            // Both views hidden and nothing loaded when AppHelpers.isOnline(activity) is false; the "on" value
            // is not read in that case.
            activity.bigAdView.setVisibility(View.GONE);
            activity.smallAdView.setVisibility(View.GONE);
        }
    }
}
