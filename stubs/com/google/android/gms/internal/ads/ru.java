// Stand-in for a Google Mobile Ads internal (an empty bridge) named by MultiWebViewClient kind 2.
package com.google.android.gms.internal.ads;

public final class ru {
    public ru(Object view) {
    }
}
