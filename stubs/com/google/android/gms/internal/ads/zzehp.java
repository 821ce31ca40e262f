// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (an ad load exception).
package com.google.android.gms.internal.ads;

import app.adsclient.AdErrorInfo;

public class zzehp extends Exception {
    public final int kind;
    public final AdErrorInfo error;

    public zzehp(int kind, AdErrorInfo error) {
        super(error == null ? null : error.message);
        this.kind = kind;
        this.error = error;
    }
}
