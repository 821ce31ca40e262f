// Stand-in for a Firebase Crashlytics internal (feature flags) used by copied library code in AppHelper.
package com.google.android.gms.internal.ads;

public class OG {
    public OG(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {}
}
