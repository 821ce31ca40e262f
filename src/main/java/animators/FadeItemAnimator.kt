/*
 * Turning change animations off stops a rebound row from crossfading.
 */
package animators

import androidx.recyclerview.widget.DefaultItemAnimator

/** Timer list animator: rows fade, changes do not flash. */
class FadeItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
