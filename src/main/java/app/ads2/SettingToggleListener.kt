/*
 * Handles a click on one of five setting options, chosen by mode 0 to 3, with any other value
 * acting as the fifth. Each click bumps that option's tap counter on Setting_Activity and redraws
 * five indicator images and two layouts from the counter's parity. Indicators up to the clicked
 * option are filled with baseline_circle_24 and later ones are outlined with outline_circle_24. On
 * even counts, the clicked option's own image goes back to the outline. The counters live on the
 * shared activity, so listeners built with different modes read and reset the same state.
 */
package app.ads2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity
import com.google.android.gms.internal.measurement.ValueHelpers

/**
 * The views are nullable, but some modes use !! on their own image: mode 0 needs firstImage
 * non-null, mode 1 needs secondImage, and the last branch needs fifthImage, or onClick throws.
 * Modes 2 and 3 use only safe calls.
 */
class SettingToggleListener(
    val settingActivity: Setting_Activity,
    val firstImage: ImageView?,
    val secondImage: ImageView?,
    val thirdImage: ImageView?,
    val fourthImage: ImageView?,
    val fifthImage: ImageView?,
    val firstLayout: RelativeLayout?,
    val secondLayout: RelativeLayout?,
    val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored. The result depends only on mode and on the matching counter,
     * which is incremented before its parity is tested.
     */
    override fun onClick(v: View?) {
        when (this.mode) {
            0 -> {
                // For example, starting from 0, a first click makes the count 1 (odd), so
                // firstImage fills and secondLayout shows. A second click makes it 2 (even), so
                // all images are outlined, firstLayout shows and the counters reset, which means
                // the third click behaves like the first.
                settingActivity.firstTapCount++
                if (settingActivity.firstTapCount % 2 == 0) {
                    firstImage!!.setImageResource(R.drawable.outline_circle_24)
                    secondImage?.setImageResource(R.drawable.outline_circle_24)
                    thirdImage?.setImageResource(R.drawable.outline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                    firstLayout?.visibility = View.VISIBLE
                    secondLayout?.visibility = View.GONE
                    // Zeroing all five counters, not just this one, restarts every mode's parity.
                    // A mode 1 listener whose counter was 1 next reaches 1 (odd) instead of 2.
                    settingActivity.thirdTapCount = 0
                    settingActivity.firstTapCount = 0
                    settingActivity.secondTapCount = 0
                    settingActivity.fourthTapCount = 0
                    settingActivity.fifthTapCount = 0
                } else {
                    firstImage!!.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.outline_circle_24)
                    thirdImage?.setImageResource(R.drawable.outline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                    firstLayout?.visibility = View.GONE
                    secondLayout?.visibility = View.VISIBLE
                }
            }

            1 -> {
                settingActivity.secondTapCount++
                if (settingActivity.secondTapCount % 2 == 0) {
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage!!.setImageResource(R.drawable.outline_circle_24)
                    thirdImage?.setImageResource(R.drawable.outline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                } else {
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage!!.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.outline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                }
                // In modes 1 and 2, secondLayout stays visible and firstLayout hidden on both
                // parities.
                firstLayout?.visibility = View.GONE
                secondLayout?.visibility = View.VISIBLE
            }

            2 -> {
                settingActivity.thirdTapCount++
                if (settingActivity.thirdTapCount % 2 == 0) {
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.outline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                    ValueHelpers.logValue(settingActivity.thirdTapCount, "even: ", "FINU")
                } else {
                    ValueHelpers.logValue(settingActivity.thirdTapCount, "odd: ", "FINU")
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.baseline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                }
                firstLayout?.visibility = View.GONE
                secondLayout?.visibility = View.VISIBLE
            }

            3 -> {
                // Mode 3 chooses layouts in the opposite sense to mode 0: even shows secondLayout
                // and odd shows firstLayout.
                settingActivity.fourthTapCount++
                if (settingActivity.fourthTapCount % 2 == 0) {
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.baseline_circle_24)
                    fourthImage?.setImageResource(R.drawable.outline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                    // Mode 3 and the last branch log thirdTapCount, not their own counter, so the
                    // logged number is always mode 2's count.
                    ValueHelpers.logValue(settingActivity.thirdTapCount, "even: ", "FINU")
                    firstLayout?.visibility = View.GONE
                    secondLayout?.visibility = View.VISIBLE
                } else {
                    ValueHelpers.logValue(settingActivity.thirdTapCount, "odd: ", "FINU")
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.baseline_circle_24)
                    fourthImage?.setImageResource(R.drawable.baseline_circle_24)
                    fifthImage?.setImageResource(R.drawable.outline_circle_24)
                    firstLayout?.visibility = View.VISIBLE
                    secondLayout?.visibility = View.GONE
                }
            }

            else -> {
                // Any mode outside 0 to 3 lands here and uses fifthTapCount, showing firstLayout
                // on both parities. For example, at a count of 2 (even), four indicators are
                // filled and the fifth is outlined.
                settingActivity.fifthTapCount++
                if (settingActivity.fifthTapCount % 2 == 0) {
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.baseline_circle_24)
                    fourthImage?.setImageResource(R.drawable.baseline_circle_24)
                    fifthImage!!.setImageResource(R.drawable.outline_circle_24)
                    ValueHelpers.logValue(settingActivity.thirdTapCount, "even: ", "FINU")
                } else {
                    ValueHelpers.logValue(settingActivity.thirdTapCount, "odd: ", "FINU")
                    firstImage?.setImageResource(R.drawable.baseline_circle_24)
                    secondImage?.setImageResource(R.drawable.baseline_circle_24)
                    thirdImage?.setImageResource(R.drawable.baseline_circle_24)
                    fourthImage?.setImageResource(R.drawable.baseline_circle_24)
                    fifthImage!!.setImageResource(R.drawable.baseline_circle_24)
                }
                firstLayout?.visibility = View.VISIBLE
                secondLayout?.visibility = View.GONE
            }
        }
    }
}
