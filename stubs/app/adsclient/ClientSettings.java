// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (the flag store): every flag reads its off value.
package app.adsclient;

import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.y7;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(y7 flag) {
            return flag == B7.J0 ? (Object) 0L : Boolean.FALSE;
        }
    }
}
