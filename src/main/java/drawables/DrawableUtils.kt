/*
 * Tints a drawable with SRC_IN after mutating it, so other drawables that share its resource state
 * keep their colour.
 */
package drawables

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableUtils {
    /** Tints [drawable] in [color]; a null drawable is left alone. */
    @JvmStatic
    fun applyColorFilter(drawable: Drawable?, color: Int) {
        drawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
