/*
 * Process-wide logger for the FirebasePerformance tag whose methods do nothing until enabled is
 * true. getInstance creates the single instance lazily with double-checked locking on the volatile
 * sInstance. The constructor makes sure the shared AppHelper.defaultInstance exists.
 */
package app.util;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    public final AppHelper delegate;

    /**
     * Starts false and is never set in this class, so output stays off until a caller turns it on.
     */
    public boolean enabled = false;

    public static volatile PerfLogger sInstance;

    public PerfLogger() {
        AppHelper helper;
        synchronized (AppHelper.class) {
            if (AppHelper.defaultInstance == null) {
                AppHelper.defaultInstance = new AppHelper(0);
            }
            helper = AppHelper.defaultInstance;
        }
        delegate = helper;
    }

    public static PerfLogger getInstance() {
        if (sInstance == null) {
            synchronized (PerfLogger.class) {
                if (sInstance == null) {
                    sInstance = new PerfLogger();
                }
            }
        }
        return sInstance;
    }

    public void debug(String message) {
        if (enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    /**
     * Formatting runs only when enabled, and Locale.ENGLISH keeps digits and separators
     * independent of the device locale.
     */
    public void debugFormat(String message, Object... args) {
        if (enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void errorFormat(String message, Object... args) {
        if (enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void infoFormat(String message, Object... args) {
        if (enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void warnFormat(String message, Object... args) {
        if (enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void warn(String message) {
        if (enabled) {
            Log.w("FirebasePerformance", message);
        }
    }
}
