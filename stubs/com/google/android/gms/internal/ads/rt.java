// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (a settable future).
package com.google.android.gms.internal.ads;

public interface rt {
    void N(boolean success);

    boolean m();

    void c(Throwable error);
}
