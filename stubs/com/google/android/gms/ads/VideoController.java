// Stand-in for Google Mobile Ads VideoController.
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
