// Stand-in for a Google Mobile Ads internal (response info) used by copied library code in BannerAdListener.
package i3;

public class p0_2 {}
