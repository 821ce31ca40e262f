/*
 * Adds a picked color to one of the activity's recent-color lists, newest first and capped at
 * five, then refreshes the matching UI. Variant 0 feeds circleColors and the text colors; any
 * other variant feeds backgroundColors and the wallpaper frame. The picker's interface is imported
 * under an alias because it shares this class's name.
 */
package app.ads2

import android.widget.Toast
import colorpicker.ColorPickListener as OnColorSelectedListener
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity

/** Color-picker listeners keeping the five most recent colors (0: clock colors, other variants: background). */
class ColorPickListener(
    val activity: Night_Preview_Activity,
    val variant: Int
) : OnColorSelectedListener {

    override fun onColorSelected(color: Int) {
        when (variant) {
            0 -> {
                if (!activity.circleColors.contains(color)) {
                    // Inserting at 0 and then trimming index 5 keeps the five newest: a full list
                    // of five grows to six and loses its oldest entry.
                    activity.circleColors.add(0, color)
                    if (activity.circleColors.size > 5) activity.circleColors.removeAt(5)
                    activity.updateCircleColors()
                    activity.applyTextColors(activity.circleColors)
                } else {
                    Toast.makeText(activity, "Color already selected", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                if (!activity.backgroundColors.contains(color)) {
                    activity.backgroundColors.add(0, color)
                    if (activity.backgroundColors.size > 5) activity.backgroundColors.removeAt(5)
                    activity.updateBackgroundCircles()
                    if (activity.backgroundColors.isNotEmpty()) {
                        activity.wallpaperFrame.setBackgroundColor(activity.backgroundColors[0])
                    }
                } else {
                    Toast.makeText(activity, "Color already selected", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
