/*
 * An immutable holder for the timer screen's root layout, its add-button image and the timer list.
 * The constructor fills all three once, so callers can reach the views without looking them up.
 */
package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.commons.clocktimee.views.MyRecyclerView;

/** Binding of layout fragment_timer, written by hand. */
public final class FragmentTimerBinding {
    public final RelativeLayout root;
    public final ImageView timerAdd;
    public final MyRecyclerView timerList;

    public FragmentTimerBinding(RelativeLayout root, ImageView timerAdd, MyRecyclerView timerList) {
        this.root = root;
        this.timerAdd = timerAdd;
        this.timerList = timerList;
    }
}
