// Stand-in for the Play services dynamite module loader: no module is installed here.
package N3;

import android.content.Context;

public final class d {
    public static int d(Context context, String moduleId, boolean forceStaging) { return 0; }

    public static int a(Context context, String moduleId) { return 0; }
}
