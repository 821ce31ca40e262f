/*
 * Each frame of a float animator becomes the alpha of FirstSelect_Language's animatedView, which
 * gives the pulse.
 */
package D4;

import android.animation.ValueAnimator;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language;

/** Pulses the language screen's animated view with the animator's value as its alpha. */
public final class PulseAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FirstSelect_Language activity;
    public final int kind;

    public PulseAnimationListener(FirstSelect_Language activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator would
        // throw ClassCastException here.
        activity.animatedView.setAlpha((Float) animator.getAnimatedValue());
    }
}
