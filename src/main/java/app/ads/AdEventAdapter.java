/*
 * Video lifecycle callback that keeps a kind value and does nothing when a video ends.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class AdEventAdapter extends VideoController.VideoLifecycleCallbacks {

    public final int kind;

    public AdEventAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onVideoEnd() {
    }
}
