// Stand-in for a Google Mobile Ads internal (ad view target) used by copied library code in BannerAdListener.
package X1;

public interface d {
    void L(i3.p0_2 info);
}
