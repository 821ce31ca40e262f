// Stand-in for a Google Mobile Ads internal logger.
package l3;

import android.util.Log;

public final class z {
    public static void k(String message) {
        Log.d("Ads", message);
    }
}
