// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (an error sink).
package com.google.android.gms.internal.ads;

public interface Ld {
    void c(Throwable error);
}
