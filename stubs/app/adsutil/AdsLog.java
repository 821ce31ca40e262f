// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (its logger).
package app.adsutil;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
