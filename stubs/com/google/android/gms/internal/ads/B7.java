// Stand-in for Google Mobile Ads internal flags: every flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class B7 {
    public static final y7 Y3 = new y7();
    public static final y7 Z3 = new y7();

    public static void a(Context context) {}

    // used by lib (ScreenStateMonitor)
    public static final y7 v3 = new y7();
    public static final y7 aa = new y7();

    // used by caller (RestoreHolder)
    public static final y7 P4 = new y7();
    public static final y7 J0 = new y7();
}
