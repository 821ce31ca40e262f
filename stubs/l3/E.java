// Stand-in for a Google Mobile Ads internal (activity launcher) used by copied library code in AppHelper.
package l3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class E {
    public static void p(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Opens the link; 5 tells it was opened. */
    public static int B(Context context, Uri data) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, data));
        return 5;
    }

    public static void D(Context context, Intent intent) {}
}
