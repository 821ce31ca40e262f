// Stand-in for Google Mobile Ads internal flag values: every flag reads false.
package i3;

import com.google.android.gms.internal.ads.y7;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(y7 flag) { return Boolean.FALSE; }
    }
}
