/*
 * Static helpers around a Context: opening the app's system settings page, toasts that can be
 * requested from any thread, tab styling, duration text, alarm sound titles, file display names
 * and small system lookups. A failure to open settings becomes a long toast of the exception text
 * instead of propagating.
 */
package com.google.android.gms.internal.measurement;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.ThemePreferences;

/** The app's context helpers: toasts, settings screens, config, names. */
public final class ContextHelpers {
    /** True while an interstitial is loaded or on screen. */
    public static boolean interstitialActive;

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it, startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any failure, such as no activity handling the intent, ends in a toast instead of a
            // crash.
            context.startActivity(intent);
        } catch (Exception e) {
            showError(context, e);
        }
    }

    public static void showError(Context context, Exception e) {
        showToast(context, e.toString(), Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String message, int length) {
        // Uses the application context, so the toast does not keep a finishing activity alive.
        Runnable show = () -> Toast.makeText(context.getApplicationContext(), message, length).show();
        // Toasts must be created on a looper thread, so a call from any other thread is posted to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    public static void showToast(Context context, int messageId) {
        showToast(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    /** Marks a main tab as selected or not: its icon, and full or dimmed text. */
    public static void setTabSelected(Activity activity, View tab, boolean selected, int iconRes) {
        // A null tab is ignored.
        if (tab == null) return;
        styleTab(tab, selected, iconRes);
    }

    private static void styleTab(View view, boolean selected, int iconRes) {
        // Walks the tab's view tree. Every ImageView gets iconRes whatever selected is, and every
        // TextView is dimmed to half alpha when the tab is unselected. Views of other kinds are
        // left alone.
        if (view instanceof ImageView) ((ImageView) view).setImageResource(iconRes);
        else if (view instanceof TextView) view.setAlpha(selected ? 1f : 0.5f);
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) styleTab(group.getChildAt(i), selected, iconRes);
        }
    }

    /** A duration in minutes as text, such as "1 h 5 min". */
    public static String formatMinutes(Context context, int minutes) {
        // Uses integer division and remainder: 65 gives "1 h 5 min", 120 gives "2 h", 45 gives "45
        // min", and -5 gives "-5 min".
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) return rest + " min";
        return rest == 0 ? hours + " h" : hours + " h " + rest + " min";
    }

    public static ThemePreferences themePreferences(Context context) {
        return new ThemePreferences(context);
    }

    /** Title of the system's default alarm sound. */
    public static String defaultAlarmSoundTitle(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // With no ringtone, the title is an empty string.
        return ringtone == null ? "" : ringtone.getTitle(context);
    }

    /** Display name of a picked file, or "" when unknown. */
    public static String displayName(Context context, Uri uri) {
        // try-with-resources closes the cursor, and a null cursor is allowed there. Any exception
        // falls through to the fallback below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null) return name;
            }
        } catch (Exception ignored) {
        }
        // The fallback is the URI's last path segment, or "" when the URI has none.
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    public static String externalStoragePath(Context context) {
        // Strips trailing slashes, so "/a/b/" becomes "/a/b".
        return Environment.getExternalStorageDirectory().getAbsolutePath().replaceAll("/+$", "");
    }

    public static Intent launchIntent(Context context) {
        // Returns null when the package has no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Permission name for the app's permission codes. */
    public static String permissionName(Context context, int code) {
        // Only code 17 maps to a permission; every other code gives an empty string.
        return code == 17 ? Manifest.permission.POST_NOTIFICATIONS : "";
    }

    /** The system's default alarm sound. */
    public static models.AlarmSound defaultAlarmSound(Context context) {
        // Built from 0, the default alarm sound's title and its URI as a string. The default URI
        // is looked up twice, once here and once inside defaultAlarmSoundTitle.
        return new models.AlarmSound(0, defaultAlarmSoundTitle(context), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString());
    }
}
