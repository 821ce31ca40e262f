// Stand-in for a Google Mobile Ads internal (remote ad listener) used by copied library code in FullScreenAdCallback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ma {
    void e() throws RemoteException;

    void a1() throws RemoteException;
}
