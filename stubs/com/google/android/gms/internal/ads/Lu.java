// Stand-in for a Google Mobile Ads internal (service proxy) used by copied library code in
// ScreenStateMonitor.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class Lu {
    public Parcel V() {
        return Parcel.obtain();
    }

    public void Q2(Parcel parcel, int code) {
        parcel.recycle();
    }
}
