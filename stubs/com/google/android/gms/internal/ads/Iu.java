// Stand-in for a Google Mobile Ads internal (service client) used by copied library code in
// ScreenStateMonitor: it never connects.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

import connectioncallbacks.ConnectionFailureListener;
import connectioncallbacks.ConnectionListener;

public final class Iu {
    public Iu(Context context, Looper looper, ConnectionListener listener, ConnectionFailureListener failureListener, int version) {
    }

    public Object t() {
        throw new IllegalStateException("Not connected");
    }

    public boolean b() {
        return false;
    }

    public boolean g() {
        return false;
    }

    public void l() {
    }
}
