/*
 * Applies a font chosen in a spinner. The position is mapped to a font resource, stored on the
 * owning screen, and set as the typeface of the optional label. Kind 0 targets the digital preview
 * activity, 1 an OptionsClickListener whose activity holds the date font, and any other kind the
 * night preview.
 */
package app.ads2

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity

class SpinnerSelectListener(
    private val host: Any,
    private val label: TextView?,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                val activity = host as Digital_Preview_Activity
                activity.selectedFontRes =
                    Digital_Preview_Activity.getFontRes(position)

                val fontResId = activity.selectedFontRes
                // With a null label the font is still recorded; only the visible typeface change
                // is skipped.
                label?.typeface = ResourcesCompat.getFont(activity, fontResId)
                Log.d("NIUUUU", "onCreate: set spinner----${activity.selectedFontRes}")
            }

            1 -> {
                // This branch reaches its activity through the OptionsClickListener host and
                // stores the choice as the date font.
                val listener = host as OptionsClickListener
                val activity = listener.activity
                activity.dateFontResId =
                    MainActivity3.getFontResId(activity, position)

                val fontRes = activity.dateFontResId
                label?.typeface = ResourcesCompat.getFont(activity, fontRes)
                Log.d("NIUUUU", "onCreate: set spinner----${activity.dateFontResId}")
            }

            else -> {
                val activity = host as Night_Preview_Activity
                activity.textStyleId =
                    Night_Preview_Activity.getFontRes(position)

                val styleRes = activity.textStyleId
                label?.typeface = ResourcesCompat.getFont(activity, styleRes)
                Log.d("NIUUUU", "onCreate: set spinner----${activity.textStyleId}")
            }
        }
    }

    /**
     * Clearing the selection leaves the last chosen font in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    private fun onSelectionIgnored(view: AdapterView<*>) {
    }
}
