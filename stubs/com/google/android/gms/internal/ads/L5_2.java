// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (an activity-tracker listener).
package com.google.android.gms.internal.ads;

public interface L5_2 {}
