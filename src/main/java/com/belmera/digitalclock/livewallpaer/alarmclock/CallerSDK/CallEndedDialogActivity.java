/*
 * Shows a full-screen after-call screen with the call status and duration from the launching
 * intent, the app's own icon, a three-tab pager and, depending on connectivity and two settings,
 * either a native ad or a fixed-height banner. onCreate does all the work in a fixed order: it
 * inflates the layout and hides the system bars, binds views, fills the texts from the
 * "CALL_STATUS" and "CALL_DURATION" extras, builds the pager, attaches the tab strip, and then
 * picks one ad path. CallStateReceiver fills those extras when a call goes idle. Each ad path
 * hides the frame it does not use and resets its container to full width with wrap-content height.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK;

import app.caller.SettingsTabFragment;
import app.caller.ContactsTabFragment;
import app.caller.PageFragment;
import app.caller.TabPagerAdapter;

import app.adapters.ClickDispatcher;
import app.ads.BannerAdListener;
import app.nativead.AfterCallNativeAd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import com.google.android.gms.internal.measurement.AppHelpers;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class CallEndedDialogActivity extends AppCompatActivity {

    public TextView statusText, durationText;
    public ImageView closeButton, appIconView;
    public RelativeLayout mainLayout;
    public LinearLayout bannerContainer, adContainer;
    public FrameLayout nativeAdLayout, adFrame, nativeAdFrame;

    public View headerView;
    public ViewPager viewPager;

    /**
     * Icon i is set on tab i in onCreate, so this order must follow the order in which fragments
     * are added to the adapter: contacts, then PageFragment, then settings.
     */
    public final int[] tabIconIds = {
            R.drawable.contacts_componet,  // First tab over the first ViewPager item
            R.drawable.keypad_component,  // Second tab over the second ViewPager item
            R.drawable.setting_component   // Third tab over the third ViewPager item
    };
    public TabLayout tabLayout;
    public static final int DEFAULT_VALUE = 0;

    public CallEndedDialogActivity() {
        new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activit_call_end_dailog);

        Window window = getWindow();
        // Hides both status and navigation bars; with this behavior a swipe shows them briefly and
        // they hide again on their own.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());

        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());

        // Initialize Views
        statusText = findViewById(R.id.status_text);
        durationText = findViewById(R.id.duration_text);
        closeButton = findViewById(R.id.close_button);
        appIconView = findViewById(R.id.app_icon);

        AppHelpers.logEvent(this, "Nova_In_AfterCallScreen","Nova_In_AfterCallScreen","Nova_In_AfterCallScreen");

        // The white status bar with the light flag (dark icons) is what the user sees when a swipe
        // brings the bars back.
        Window window1 = getWindow();
        window1.setStatusBarColor(Color.WHITE);
        window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mainLayout = findViewById(R.id.main_layout);
        nativeAdLayout = findViewById(R.id.native_ad_layout);
        bannerContainer = findViewById(R.id.ll_add);
        adFrame = findViewById(R.id.adFrame);

        headerView = findViewById(R.id.header);

        adContainer = findViewById(R.id.ll_native);
        nativeAdFrame = findViewById(R.id.nativeAdFrame);

        RelativeLayout callEndMainLayout = findViewById(R.id.callEndMainLayout);
        // Get Intent Data
        String status = getIntent().getStringExtra("CALL_STATUS");
        String duration = getIntent().getStringExtra("CALL_DURATION");

        Log.e("Zorvaaaa", "onCreate: ---------------->" + duration);

        // Set Data to Views
        statusText.setText(status);
        durationText.setText("Duration: " + duration);

        // Load App Icon
        Drawable appIcon = null;
        // The icon lookup is for this app's own package; on NameNotFoundException appIcon stays
        // null and setImageDrawable(null) leaves the image view empty.
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), 0);
            appIcon = pm.getDrawable(appInfo.packageName, appInfo.icon, appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appIconView.setImageDrawable(appIcon);

        // Close Button Listener
        closeButton.setOnClickListener(new ClickDispatcher(this, 6));


        viewPager = findViewById(R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments;

        // Add Fragments to Tab 1
        fragments = adapter.fragments;
        fragments.add(new ContactsTabFragment());
        adapter.titles.add("");
        // Add Fragments to Tab 2
        fragments.add(new PageFragment());
        adapter.titles.add("");
        // Add Fragments to Tab 3
        fragments.add(new SettingsTabFragment());
        adapter.titles.add("");

        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager rebuilds the tabs from the adapter, so icons must be set after it;
        // getTabAt(0..2) is non-null only because exactly three pages were added.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setIcon(tabIconIds[0]);
        tabLayout.getTabAt(1).setIcon(tabIconIds[1]);
        tabLayout.getTabAt(2).setIcon(tabIconIds[2]);


        // Offline goes to the last else; online with adsStatus not "on" (case-insensitive) goes to
        // the inner else; otherwise the "Is_CallerNative" preference, which counts as "true" when
        // unset, chooses the native ad over the banner. cachedAd is cleared before the native load
        // call.
        if (AppHelpers.isOnline(this)) {
        if (AppHelpers.adsStatus(this).equalsIgnoreCase("on")) {
            if (getSharedPreferences("Is_CallerNative", MODE_PRIVATE).getString("Is_CallerNative", "true").equalsIgnoreCase("true")) {
                AfterCallNativeAd.cachedAd = null;
                AfterCallNativeAd.loadNativeAd(CallEndedDialogActivity.this, nativeAdLayout, mainLayout, bannerContainer, adFrame);
                // Native path: ll_native is reset to full width and nativeAdFrame, which the
                // banner path uses, is hidden.
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                adContainer.setLayoutParams(relativeLayoutParams);
                nativeAdFrame.setVisibility(View.GONE);
            } else {
                ViewGroup ll_add = adContainer;
                FrameLayout frame = nativeAdFrame;

                Log.e("AAt", "online: ------------>");
                WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();

                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // Converts screen width from pixels to dp, e.g. 1080 px at density 2.75 gives
                // 392.7, truncated to 392, so the banner is 392 x 330 dp.
                float density = outMetrics.density;
                float widthPixels = outMetrics.widthPixels;
                float widthDpi = (widthPixels / density);

                AdSize adSize = new AdSize((int) widthDpi, 330);
                AdView adView = new AdView(this);

                // Set the adSize and adUnitId for the AdView.
                adView.setAdSize(adSize);
                adView.setAdUnitId("YOUR_AD_UNIT_ID");

                AdRequest.Builder adRequest = new AdRequest.Builder();

                // Start loading the ad in the background.
                adView.loadAd(adRequest.build());
                // Clears whatever the layout placed in ll_native so the AdView is its only child.
                ll_add.removeAllViews();
                ll_add.addView(adView);

                adView.setAdListener(new BannerAdListener(1, this, ll_add, frame));

                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                // adFrame is the frame handed to loadNativeAd on the other path, so it is hidden
                // here, and mainLayout is reset to full width with wrap-content height.
                mainLayout.setLayoutParams(relativeLayoutParams);
                adFrame.setVisibility(View.GONE);
            }
        } else {
            // With ads switched off, neither ad is loaded, so both frames are hidden and both
            // containers are reset to wrap their content.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mainLayout.setLayoutParams(relativeLayoutParams);
            adFrame.setVisibility(View.GONE);

            RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adContainer.setLayoutParams(relativeLayoutParams1);
            nativeAdFrame.setVisibility(View.GONE);
        }
    } else {
        // Offline case does the same reset as ads-off, without checking any ad setting.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mainLayout.setLayoutParams(relativeLayoutParams);
        adFrame.setVisibility(View.GONE);

        RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(relativeLayoutParams1);
        nativeAdFrame.setVisibility(View.GONE);
    }

    }
}
