/*
 * Drives a five-star picker on Home_Screen_Activity, where each star has its own tap counter on
 * the activity. The parity of that counter after the tap decides the star images and which of two
 * layouts is shown. An odd count marks stars 1 through the tapped one with abc_ic_star_ok1 and the
 * rest with abc_ic_star_ok, and an even count marks only the stars before it. The counters are the
 * shared state that RatingDialogClickListener2 reads to decide whether a rating was given, and it
 * clears them on cancel.
 */
package app.ads2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.google.android.gms.internal.measurement.ValueHelpers

/**
 * Star views and layouts may be null and are skipped with safe calls. The exception is the tapped
 * star for actions 0, 1 and 4, which must be non-null or the !! throws.
 */
class StarToggleClickListener(
    private val activity: Home_Screen_Activity,
    private val star1: ImageView?,
    private val star2: ImageView?,
    private val star3: ImageView?,
    private val star4: ImageView?,
    private val star5: ImageView?,
    private val ratingLayout: RelativeLayout?,
    private val summaryLayout: RelativeLayout?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Other stars' counters are not touched, so parity follows each star's own history. For
        // example, tap star 3 (count 1, three marked), then star 2 (count 1, two marked), then
        // star 3 again (count 2, even): only two stay marked.
        when (action) {
            0 -> { // First star
                activity.firstTapCount++
                if (activity.firstTapCount % 2 == 0) {
                    // An even count on star 1 clears all stars, shows ratingLayout again and
                    // zeroes all five counters, which RatingDialogClickListener2 reads as no
                    // rating. This is the only branch that resets them.
                    star1!!.setImageResource(R.drawable.abc_ic_star_ok)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)

                    ratingLayout?.visibility = View.VISIBLE
                    summaryLayout?.visibility = View.GONE

                    activity.thirdTapCount = 0
                    activity.firstTapCount = 0
                    activity.secondTapCount = 0
                    activity.fourthTapCount = 0
                    activity.fifthTapCount = 0
                } else {
                    // The first tap on star 1 marks only that star and swaps to summaryLayout.
                    star1!!.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)

                    ratingLayout?.visibility = View.GONE
                    summaryLayout?.visibility = View.VISIBLE
                }
            }

            1 -> { // Second star
                activity.secondTapCount++
                if (activity.secondTapCount % 2 == 0) {
                    // On an even count, star 2 is unmarked but star 1 stays marked, so one star
                    // remains selected and no counter is reset.
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2!!.setImageResource(R.drawable.abc_ic_star_ok)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)
                } else {
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2!!.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)
                }

                // Stars 2 and 3 show summaryLayout on every tap, whatever the parity.
                ratingLayout?.visibility = View.GONE
                summaryLayout?.visibility = View.VISIBLE
            }

            2 -> { // Third star
                activity.thirdTapCount++
                if (activity.thirdTapCount % 2 == 0) {
                    // An even count on star 3 leaves stars 1 and 2 marked, while an odd count
                    // marks stars 1 to 3.
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)
                    ValueHelpers.logValue(activity.thirdTapCount, "even: ", "FINU")
                } else {
                    ValueHelpers.logValue(activity.thirdTapCount, "odd: ", "FINU")
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)
                }

                ratingLayout?.visibility = View.GONE
                summaryLayout?.visibility = View.VISIBLE
            }

            3 -> { // Fourth star
                activity.fourthTapCount++
                if (activity.fourthTapCount % 2 == 0) {
                    // Star 4 reverses the layout rule of stars 2 and 3: an even count shows
                    // summaryLayout and an odd count shows ratingLayout.
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)
                    ValueHelpers.logValue(activity.thirdTapCount, "even: ", "FINU")

                    ratingLayout?.visibility = View.GONE
                    summaryLayout?.visibility = View.VISIBLE
                } else {
                    ValueHelpers.logValue(activity.thirdTapCount, "odd: ", "FINU")
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star5?.setImageResource(R.drawable.abc_ic_star_ok)

                    ratingLayout?.visibility = View.VISIBLE
                    summaryLayout?.visibility = View.GONE
                }
            }

            else -> { // Fifth star
                activity.fifthTapCount++
                if (activity.fifthTapCount % 2 == 0) {
                    // An even count on star 5 leaves stars 1 to 4 marked, while an odd count marks
                    // all five.
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star5!!.setImageResource(R.drawable.abc_ic_star_ok)
                    ValueHelpers.logValue(activity.thirdTapCount, "even: ", "FINU")
                } else {
                    ValueHelpers.logValue(activity.thirdTapCount, "odd: ", "FINU")
                    star1?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star2?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star3?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star4?.setImageResource(R.drawable.abc_ic_star_ok1)
                    star5!!.setImageResource(R.drawable.abc_ic_star_ok1)
                }

                // Star 5 always shows ratingLayout and hides summaryLayout, after either parity.
                ratingLayout?.visibility = View.VISIBLE
                summaryLayout?.visibility = View.GONE
            }
        }
    }
}
