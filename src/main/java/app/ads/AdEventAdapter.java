package app.ads;

import d3.q_2;

/**
 * Callback that only keeps the kind given by its caller.
 */
public final class AdEventAdapter extends q_2 {

    public final int kind;

    public AdEventAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a() {
        int kind = this.kind;
    }
}
