// Stand-in for a Google Mobile Ads internal (service holder) used by copied library code in AppHelper.
package h3;

import l3.E;

public final class j_2 {
    public static final j_2 A = new j_2();
    public final E c = new E();
}
