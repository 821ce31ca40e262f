// Stand-in for a Google Mobile Ads internal (mediation listener) used by copied library code in FullScreenAdCallback.
package com.google.android.gms.internal.ads;

public class Ks {
    public Object b;
}
