// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (an empty-state marker).
package com.google.android.gms.internal.ads;

public final class FA {
    public static final Object b = new Object();
}
