package com.belmera.digitalclock.livewallpaer.alarmclock.activities;

import alarmui.AlarmActionLambda;

import app.ads2.DeferredAction;

import strings.StringMatchers;

import app.nativead.ViewBinder;

import app.alarm2.AlarmUtilsKt;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.c1_2;

import core.AdCallback;
import core.NightModeSetter;

import app.theme.ThemeHelper;

import insets.LegacyWindowController;
import insets.ModernWindowController;

import decor.DecorViewWrapper;

/**
 * Handles the snooze for the alarm named by the "alarm_id" extra.
 */
public final class SnoozeReminderActivity extends AdCallback {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c1_2.G(this, c1_2.n(this));

        int extraInt = getIntent().getIntExtra("alarm_id", -1);


        Alarm alarm = AlarmUtilsKt.getAlarmRepository(this).getAlarmById(extraInt);
        // An unknown id, including the -1 default, stops here, before the notification is
        // cancelled or the snooze is scheduled.
        if (alarm == null) {
            return;
        }

        // The alarm id doubles as the notification id.
        AlarmUtilsKt.cancelNotification(this, extraInt);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();

        ViewBinder controller;
        DecorViewWrapper decorWrapper = new DecorViewWrapper(decorView);

        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = window.getInsetsController();

            ModernWindowController modernController = new ModernWindowController(insetsController, decorWrapper);
            modernController.window = window;
            controller = modernController;
        } else {
            controller = new LegacyWindowController(window, decorWrapper);
        }
        controller.setBehavior(2);
        controller.apply();
        String mode =ThemeHelper.getDarkThemeSetting(this);

        if (StringMatchers.matches(mode, "true")) {
            NightModeSetter.setDefaultNightMode(2);
        } else {
            NightModeSetter.setDefaultNightMode(1);
        }
        // Snooze minutes are converted to seconds; for example, 5 minutes gives 300.
        e_2.z(this, AlarmUtilsKt.getTimerPrefs(this).getSnoozeMinutes() * 60, new DeferredAction(this, 3), new AlarmActionLambda(this, 6, alarm), 12);
    }
}
