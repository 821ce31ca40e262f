// Stand-in for Google Mobile Ads LoadAdError; noFill() reports every load here, posted to the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static void noFill(Callback callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.failed(error));
    }

    public interface Callback {
        void failed(LoadAdError error);
    }
}
