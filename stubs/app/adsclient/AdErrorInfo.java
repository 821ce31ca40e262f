// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (an ad error).
package app.adsclient;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message, String domain, Object cause, Object extra) {
        this.code = code;
        this.message = message;
    }
}
