// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (a releasable handle).
package com.google.android.gms.internal.ads;

public interface h6 {
    void l();
}
