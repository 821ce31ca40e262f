/*
 * Each frame of a float animator sets the alpha of the done button held in Change_Language's
 * binding.
 */
package animation;

import android.animation.ValueAnimator;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.Change_Language;

/** Pulses Change_Language's done button with the animator's value as its alpha. */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Change_Language activity;
    public final int kind;

    public AnimatorUpdateHandler(Change_Language activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator; an int animator would throw ClassCastException.
        activity.binding.doneButton.setAlpha((Float) animator.getAnimatedValue());
    }
}
