/*
 * Reads the system density; e.g. 2.0 turns 10 mdpi pixels into 20.
 */
package scaling

import android.content.res.Resources

object ScaleUtils {
    /** Screen density: images are scaled from mdpi to the display. */
    @JvmStatic
    fun scaleFactor(): Float = Resources.getSystem().displayMetrics.density
}
