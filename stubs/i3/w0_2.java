// Stand-in for a Google Mobile Ads internal (ad view client) used by copied library code in BannerAdListener.
package i3;

public class w0_2 {
    public Object e;
    public Object k;
}
