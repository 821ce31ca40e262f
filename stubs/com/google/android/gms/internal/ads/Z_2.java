// Stand-in for a Google Mobile Ads internal (builds an ad error) named by MultiWebViewClient kind 3.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

public final class Z_2 {
    public static AdError M(int code, String message, String domain) {
        return new AdError(code, message == null ? "" : message, domain == null ? "" : domain);
    }
}
