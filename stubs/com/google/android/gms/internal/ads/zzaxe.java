// Stand-in for a Google Mobile Ads internal (ad data could not be processed) named by MultiWebViewClient kind 3.
package com.google.android.gms.internal.ads;

public final class zzaxe extends Exception {
}
