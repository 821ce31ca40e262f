// Stand-in for a Google Mobile Ads internal logger.
package m3;

import android.util.Log;

public final class g {
    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Exception e) {
        Log.w("Ads", message, e);
    }
}
