// Stand-in for a Firebase Crashlytics internal (settings) used by copied library code in AppHelper.
package k5;

public class a_2 {
    public a_2(long expiresAt, E1.j_2 session, com.google.android.gms.internal.ads.OG features, double onDemandUploadRate, double onDemandBackoffBase, int cacheDuration) {}
}
