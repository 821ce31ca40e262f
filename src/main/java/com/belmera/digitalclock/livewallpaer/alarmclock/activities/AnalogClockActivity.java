/*
 * Shows a two-column grid of ten clock-style drawables and decides how the screen is left when
 * back is pressed. onCreate applies the saved language, hides the system bars and wires the grid's
 * clicks to ActivityNavigator. onBackPressed branches on state held in AppHelpers static fields.
 * With interstitialOnBack off it just finishes. Otherwise it uses a cached interstitial if there
 * is one, loads a new one when online with ads "on", or else opens Home_Screen_Activity through
 * AppHelpers.openAndFinish.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities;

import app.alarmclock.timers.TaskRunnable;

import app.ads.AppOpenFullScreenCallback;

import app.ads2.ActivityNavigator;
import app.ads2.BackOrDismissListener;
import app.ads2.InterstitialLoadCallback;

import app.alarm.list.ClockStyleAdapter;

import insets.InsetsListener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of clock styles. Leaving by back may first go through an interstitial ad, depending on
 * flags held in AppHelpers.
 */
public class AnalogClockActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * Raw list of ten drawable resource ids handed to the adapter through setData. The list order
     * is the order of the grid cells, and being static it is shared by every instance.
     */
    public static final ArrayList icons = new ArrayList<>(
            Arrays.asList(
                    R.drawable.analog_style_0,
                    R.drawable.analog_style_1,
                    R.drawable.analog_style_2,
                    R.drawable.analog_style_3,
                    R.drawable.analog_style_4,
                    R.drawable.analog_style_5,
                    R.drawable.analog_style_6,
                    R.drawable.analog_style_7,
                    R.drawable.analog_style_8,
                    R.drawable.analog_style_9
            )
    );

    // When ads are enabled, an interstitial is shown (or loaded) before leaving the screen
    @Override
    public void onBackPressed() {
        // With the flag off, no dialog or ad is involved and the activity simply finishes.
        if (!AppHelpers.interstitialOnBack) {
            Log.d("ORBIN", "onBackPressed: -----iff"+AppHelpers.interstitialOnBack);
            finish();
        } else {
            Log.d("ORBIN", "onBackPressed: --iff==="+AppHelpers.interstitialOnBack);
            // A non-null interstitialAd takes this path instead of loading a new ad. The full-screen dialog
            // is not cancelable, so back cannot dismiss it while the ad path runs.
            if (AppHelpers.interstitialAd != null) {
                Log.d("ORBIN", "onBackPressed: --if===");
                // This dialog is passed to TaskRunnable, which is posted 500 ms later on the main
                // looper, so the dialog is already shown when that task runs.
                Dialog dialog = new Dialog(this, R.style.NoBackgroundDialogTheme);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ad_loading, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 6,dialog), 500L);

                InterstitialAd ad = AppHelpers.interstitialAd;
                if (ad != null) {
                    // onBackPressed runs on the main thread, so this callback is attached to the
                    // cached ad before the delayed task posted above can run.
                    ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
                }
            } else {
                Log.d("ORBIN", "onBackPressed: else====");
                // A fresh interstitial is requested only when both checks pass; any other case
                // hands Home_Screen_Activity to AppHelpers.openAndFinish.
                if (AppHelpers.isOnline(this)) {
                    if (AppHelpers.adsStatus(this).equals("on")) {
                        final Dialog dialog = new Dialog(this, R.style.NoBackgroundDialogTheme);
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ad_loading, null);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Unlike the cached-ad branch, this dialog gets a transparent window
                        // background. Both dialogs fill the whole window.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        Log.d("ORBIN", "loadAdmobAds_ID1: --iff idd--ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        // The dialog reference goes only to InterstitialLoadCallback, together
                        // with this activity, since nothing else here keeps it once the method
                        // returns.
                        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialLoadCallback(AnalogClockActivity.this, dialog));


                    } else {
                        AppHelpers.openAndFinish(AnalogClockActivity.this, Home_Screen_Activity.class);
                    }
                } else {
                    AppHelpers.openAndFinish(AnalogClockActivity.this, Home_Screen_Activity.class);
                }

            }

        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The language is applied before setContentView, so the layout is inflated after the
        // change.
        String selectedLang = AppHelpers.savedLanguage(this);
        AppHelpers.applyLanguage(this,selectedLang);
        setContentView(R.layout.activity_analog_clock);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // With this behavior, a swipe shows the hidden bars only temporarily instead of restoring
        // them for good.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
         RelativeLayout l_main =findViewById(R.id.ll_main);
        InsetsListener listener = new InsetsListener(6);
        ViewCompat.setOnApplyWindowInsetsListener(l_main, listener);


         recyclerView = findViewById(R.id.recyclerView);
         ImageView back_iv = findViewById(R.id.back_iv);

        // The back arrow uses a listener object rather than calling onBackPressed directly.
        back_iv.setOnClickListener(new BackOrDismissListener(this,0));
        getApplicationContext();
        // Two columns for the ten icons gives five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The navigator becomes the adapter's click listener, so taps on a style are handled by
        // ActivityNavigator built with this activity.
        ActivityNavigator navigator = new ActivityNavigator(AnalogClockActivity.this, 0);
        ClockStyleAdapter adapter = new ClockStyleAdapter(0);
        adapter.setClickListener(navigator);
        adapter.setData(icons);
        recyclerView.setAdapter(adapter);


    }








}
