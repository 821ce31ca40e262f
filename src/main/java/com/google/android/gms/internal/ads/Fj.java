package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.commons.clocktimee.views.MyRecyclerView;

/** Binding of layout fragment_timer, written by hand: b the root, a the add button, c the timer list. */
public final class Fj {
    public final RelativeLayout b;
    public final ImageView a;
    public final MyRecyclerView c;

    public Fj(RelativeLayout root, ImageView timerAdd, MyRecyclerView timerList) {
        b = root;
        a = timerAdd;
        c = timerList;
    }
}
