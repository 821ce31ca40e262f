// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (a future callback).
package com.google.android.gms.internal.ads;

public interface Ux {
    void j(Object result);

    void x(Throwable error);
}
