// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (an ad source with its name).
package com.google.android.gms.internal.ads;

public class jo {
    public String a;
}
