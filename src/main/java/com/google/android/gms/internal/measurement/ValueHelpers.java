/*
 * Joins a prefix with an int, optionally logging the result at debug level under a tag, and mixes
 * longs into a running int hash.
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Small logging, text and hash helpers. */
public final class ValueHelpers {
    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static String textWithValue(int value, String prefix) {
        return prefix + value;
    }

    public static int addToHash(long value, int hash, int multiplier) {
        // The multiplication wraps on int overflow, so every input gives a result.
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
