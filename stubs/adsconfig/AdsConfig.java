// Stand-in for a Google Mobile Ads internal (the flag store) used by copied library code in
// ScreenStateMonitor: every flag reads false.
package adsconfig;

import com.google.android.gms.internal.ads.y7;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(y7 flag) {
            return Boolean.FALSE;
        }
    }
}
