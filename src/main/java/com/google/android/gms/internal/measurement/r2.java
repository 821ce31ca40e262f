package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Small logging, text and hash helpers. */
public final class r2 {
    public static void n(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static String h(int value, String prefix) {
        return prefix + value;
    }

    public static int f(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
