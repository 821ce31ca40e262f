// Stand-in for a Google Mobile Ads internal (mediation interstitial listener) used by copied library code in FullScreenAdCallback.
package o3;

public interface j_2 {}
