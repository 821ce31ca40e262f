// Stand-in for the Google Mobile Ads internal dp-to-pixel helper named by MultiWebViewClient kind 3.
package app.adutil;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtil {
    public static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
