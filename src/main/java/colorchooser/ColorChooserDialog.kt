/*
 * Builds an AlertDialog around a six-column grid of round swatches, one for each entry in COLORS.
 * The swatch equal to the starting colour gets a grey ring, and the shown dialog is returned. The
 * dialog is created before the swatches so that each click handler can dismiss it.
 */
package colorchooser

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.GridLayout
import colorpicker.ColorPickListener

/** A grid of colour swatches; a tap hands the colour to the listener and closes the dialog. */
class ColorChooserDialog(
    private val context: Context,
    private val initialColor: Int,
    private val listener: ColorPickListener
) {
    fun showDialog(): AlertDialog {
        val grid = GridLayout(context).apply { columnCount = 6 }
        // 40 dp in pixels; for example, 80 on a density-2 screen, which makes the ring 8 px and
        // each margin 16 px.
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val dialog = AlertDialog.Builder(context).setView(grid).create()
        for (color in COLORS) {
            val swatch = View(context)
            swatch.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
                // The match is exact, alpha included, so a starting colour not in the list gets no
                // ring.
                if (color == initialColor) setStroke(size / 10, Color.GRAY)
            }
            swatch.layoutParams = GridLayout.LayoutParams().apply {
                width = size; height = size; setMargins(size / 5, size / 5, size / 5, size / 5)
            }
            swatch.setOnClickListener {
                // The listener hears the colour first, then the dialog closes.
                listener.onColorSelected(color)
                dialog.dismiss()
            }
            grid.addView(swatch)
        }
        dialog.show()
        return dialog
    }

    companion object {
        /**
         * Twelve colours fill two rows of six.
         */
        val COLORS = intArrayOf(
            Color.WHITE, Color.LTGRAY, Color.GRAY, Color.DKGRAY, Color.BLACK, Color.RED,
            Color.rgb(255, 128, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
        )
    }
}
