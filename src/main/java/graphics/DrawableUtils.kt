/*
 * Loads a drawable without a theme, mutates it and tints it with SRC_IN. An unknown id throws
 * Resources.NotFoundException.
 */
package graphics

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableUtils {
    /** Drawable [id] tinted in [color], without touching the shared copy. */
    @JvmStatic
    fun getColoredDrawable(res: Resources, id: Int, color: Int): Drawable =
        res.getDrawable(id, null).mutate().apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
}
