// Stand-in for a Google Mobile Ads internal (parcel writer) used by copied library code in
// ScreenStateMonitor.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class y5_2 {
    public static void c(Parcel parcel, Object value) {
    }
}
