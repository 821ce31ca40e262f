package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import android.view.View
import android.widget.ImageView
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity

/** Check-icon listeners that toggle the date (0), day (1) or talking clock (other variants) flag. */
class DisplayToggleListener(
    val activity: Night_Preview_Activity,
    val icon: ImageView,
    val variant: Int
) : View.OnClickListener {

    /**
     * Each variant flips one flag on the activity before calling updateClockViews, so the refresh
     * reads the new value. The icon shows toggle_on when the flag is on and toggle_off when it is
     * off.
     */
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                activity.dateVisible = !activity.dateVisible
                icon.setImageResource(if (activity.dateVisible) R.drawable.toggle_on else R.drawable.toggle_off)
                activity.updateClockViews()
            }
            1 -> {
                activity.dayVisible = !activity.dayVisible
                icon.setImageResource(if (activity.dayVisible) R.drawable.toggle_on else R.drawable.toggle_off)
                activity.updateClockViews()
            }
            else -> {
                activity.talkingVisible = !activity.talkingVisible
                icon.setImageResource(if (activity.talkingVisible) R.drawable.toggle_on else R.drawable.toggle_off)
                activity.updateClockViews()
            }
        }
    }
}
