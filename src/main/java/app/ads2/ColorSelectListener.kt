/*
 * Handles a color picked on the digital preview screen. Kind 0 feeds the text-color list and any
 * other kind feeds the background list. Each list keeps distinct colors, newest first, and picking
 * a repeat only shows a toast.
 */
package app.ads2

import android.widget.Toast
import colorpicker.ColorPickListener
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity

class ColorSelectListener(
    private val activity: Digital_Preview_Activity,
    private val kind: Int
) : ColorPickListener {

    override fun onColorSelected(color: Int) {
        when (kind) {
            0 -> {
                if (!activity.textColors.contains(color)) {
                    // The new color goes to the front. When five colors are already present, the
                    // list briefly holds six, and the oldest one, now at index 5, is dropped.
                    activity.textColors.add(0, color)
                    if (activity.textColors.size > 5) {
                        activity.textColors.removeAt(5)
                    }
                    activity.updateColorSwatches()
                    activity.applyTextColors(activity.textColors)
                } else {
                    Toast.makeText(activity, "Color already selected", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                if (!activity.bgColors.contains(color)) {
                    activity.bgColors.add(0, color)
                    if (activity.bgColors.size > 5) {
                        activity.bgColors.removeAt(5)
                    }
                    activity.updateBgViews()
                    // The insert just above means the list is never empty here, so the front
                    // entry, which is the color just picked, becomes the preview background.
                    if (activity.bgColors.isNotEmpty()) {
                        activity.previewFrame.setBackgroundColor(activity.bgColors[0])
                    }
                } else {
                    Toast.makeText(activity, "Color already selected", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
