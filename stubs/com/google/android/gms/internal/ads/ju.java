// Stand-in for a Google Mobile Ads internal (the native-ad WebView bridge) named by MultiWebViewClient kind 2; nothing creates it.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class ju {
    public ru b;

    public WebView a() {
        return null;
    }
}
