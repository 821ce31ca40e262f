// Stand-in for a Google Mobile Ads internal (a flag) used by copied library code in AppHelper.
package com.google.android.gms.internal.ads;

public class y7 {}
