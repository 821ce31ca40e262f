/*
 * Flips one of three visibility flags on the preview activity when a view is clicked, swaps the
 * clicked image between the on and off icons to match, and redraws the clock views.
 */
package app.ads2

import android.view.View
import android.widget.ImageView
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity

class ImageToggleClickListener(
    val activity: Digital_Preview_Activity,
    val image: ImageView?,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val preview = activity
        // Mode 0 toggles dateVisible and mode 1 toggles dayVisible; any other value, such as 2,
        // toggles talkingVisible. The flag flips before the icon is chosen, so the icon shows the
        // new state. When image is null, only the flag and the clock views change.
        when (mode) {
            0 -> {
                preview.dateVisible = !preview.dateVisible
                image?.setImageResource(if (preview.dateVisible) R.drawable.ic_display_on else R.drawable.ic_display_off)
                preview.updateClockViews()
            }
            1 -> {
                preview.dayVisible = !preview.dayVisible
                image?.setImageResource(if (preview.dayVisible) R.drawable.ic_display_on else R.drawable.ic_display_off)
                preview.updateClockViews()
            }
            else -> {
                preview.talkingVisible = !preview.talkingVisible
                image?.setImageResource(if (preview.talkingVisible) R.drawable.ic_display_on else R.drawable.ic_display_off)
                preview.updateClockViews()
            }
        }
    }
}
