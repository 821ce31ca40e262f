// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (a future listener).
package com.google.android.gms.internal.ads;

public interface ut {
    void a(rt future);

    void i();
}
