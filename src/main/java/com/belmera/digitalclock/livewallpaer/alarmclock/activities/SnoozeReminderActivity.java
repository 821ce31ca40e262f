/*
 * Snoozes the alarm whose id arrives in the intent. It returns before any UI if the repository has
 * no such alarm. Otherwise it cancels the alarm's notification, stops any ringing screen for that
 * alarm as snoozed, hides the system bars, applies night mode from the theme setting and shows the
 * snooze picker.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities;

import alarmui.AlarmActionLambda;

import app.ads2.DeferredAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.alarm2.AlarmUtilsKt;

import android.os.Bundle;

import com.belmera.digitalclock.livewallpaer.alarmclock.models.Alarm;
import com.bumptech.glide.DialogHelpers;
import com.google.android.gms.internal.measurement.AppHelpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.theme.ThemeHelper;

public final class SnoozeReminderActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppHelpers.applyLanguage(this, AppHelpers.savedLanguage(this));

        // The value is -1 when the extra is missing; the repository lookup then decides whether
        // that id yields an alarm.
        int alarmId = getIntent().getIntExtra("alarm_id", -1);


        Alarm alarm = AlarmUtilsKt.getAlarmRepository(this).getAlarm(alarmId);
        if (alarm == null) {
            return;
        }

        // The notification is cancelled first, so that it is gone whether or not a ringing screen
        // exists.
        AlarmUtilsKt.cancelNotification(this, alarmId);
        // The ringing screen of this alarm stops as snoozed, so it does not cancel the snooze set here.
        AlarmPreviewActivity ringing = AlarmPreviewActivity.ringingFor(alarmId);
        if (ringing != null) {
            ringing.setSnoozed(true);
            ringing.dismissAlarm();
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        String mode =ThemeHelper.getDarkThemeSetting(this);

        // Only the exact string "true" selects night mode; any other value, including null,
        // selects day mode.
        if (Intrinsics.areEqual(mode, "true")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The stored snooze time is multiplied by 60 before it reaches the picker, so a setting of
        // 5 is passed as 300.
        DialogHelpers.showSnoozePicker(this, AlarmUtilsKt.getTimerPrefs(this).getSnoozeTime() * 60, new DeferredAction(this, 3), new AlarmActionLambda(this, 6, alarm), 12);
    }
}
