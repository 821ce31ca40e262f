// Stand-in for a Google Mobile Ads internal (a service request) used by copied library code in
// ScreenStateMonitor.
package com.google.android.gms.internal.ads;

public final class Hu {
    public Hu(int version, String data) {
    }
}
