// Stand-in for the Google Mobile Ads internal log named by MultiWebViewClient kind 3.
package app.adutil;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
