/*
 * Applies each frame of a ValueAnimator to a view chosen by type: type 0 sets the alpha of a
 * TimerPanel's animatedView, and any other type scales a SelectAlarmSoundActivity's myView equally
 * on both axes. The animator must produce Float values, since animatedValue is cast to Float.
 */
package app.alarmclock.views

import android.animation.ValueAnimator
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SelectAlarmSoundActivity

class AnimationUpdateListener(val instance: Any,
                              val type : Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            // Animate the alpha of the panel's view
            0 -> (instance as TimerPanel).animatedView.alpha = valueAnimator.animatedValue as Float
            // Scale the activity's view
            else -> with(instance as SelectAlarmSoundActivity)  {
                 myView!!.scaleX = valueAnimator.animatedValue as Float
                myView!!.scaleY = valueAnimator.animatedValue as Float
            }
        }
    }
}
