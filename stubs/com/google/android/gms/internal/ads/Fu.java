// Stand-in for a Google Mobile Ads internal (request source) used by copied library code in
// ScreenStateMonitor.
package com.google.android.gms.internal.ads;

public class Fu {
    public String d() {
        return "";
    }
}
