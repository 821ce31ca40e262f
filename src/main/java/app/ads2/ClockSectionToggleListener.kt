/*
 * Drives an accordion-style options panel: each click opens or closes one section, and opening it
 * hides the other sections and resets their headers. The primary constructor takes the variant
 * directly. The two secondary constructors only reorder their parameters and fix the variant at 2
 * and 3. Variants 0 and 1 toggle clockRecycler, variant 2 toggles llTime with llDate, and every
 * other value toggles the four display rows. All state lives in the views' visibility, which is
 * read at click time, so the listener keeps nothing between clicks beyond its view references.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Expands one section of the options panel and collapses the others; the variant selects the section. */
class ClockSectionToggleListener(
    val clockRecycler: RecyclerView,
    val clockIcon: ImageView,
    val activeColor: Int,
    val clockTxt: TextView,
    val clockDdIcon: ImageView,
    val inactiveColor: Int,
    val bgRecycler: RecyclerView,
    val bgIcon: ImageView,
    val bgTxt: TextView,
    val bgDdIcon: ImageView,
    val llTime: LinearLayout,
    val llDate: LinearLayout,
    val formatIcon: ImageView,
    val formatTxt: TextView,
    val formatDdIcon: ImageView,
    val lllClockColorRow: LinearLayout,
    val lllBgColorRow: LinearLayout,
    val llShowDate: LinearLayout,
    val llShowDay: LinearLayout,
    val llFontType: LinearLayout,
    val llTalkingClock: LinearLayout,
    val displayOpIcon: ImageView,
    val displayOpTxt: TextView,
    val displayOpDdIcon: ImageView,
    val variant: Int
) : View.OnClickListener {

    /**
     * Fixes the variant at 2, so clicks toggle the llTime and llDate pair. The parameters come in
     * a different order from the primary constructor and are passed on by position. Callers must
     * match this order, not the primary one.
     */
    constructor(
        llTime: LinearLayout,
        llDate: LinearLayout,
        clockIcon: ImageView,
        activeColor: Int,
        clockTxt: TextView,
        clockDdIcon: ImageView,
        inactiveColor: Int,
        clockRecycler: RecyclerView,
        bgIcon: ImageView,
        bgTxt: TextView,
        bgDdIcon: ImageView,
        bgRecycler: RecyclerView,
        formatIcon: ImageView,
        formatTxt: TextView,
        formatDdIcon: ImageView,
        lllClockColorRow: LinearLayout,
        lllBgColorRow: LinearLayout,
        llShowDate: LinearLayout,
        llShowDay: LinearLayout,
        llFontType: LinearLayout,
        llTalkingClock: LinearLayout,
        displayOpIcon: ImageView,
        displayOpTxt: TextView,
        displayOpDdIcon: ImageView
    ) : this(
        clockRecycler, clockIcon, activeColor, clockTxt, clockDdIcon, inactiveColor, bgRecycler, bgIcon, bgTxt,
        bgDdIcon, llTime, llDate, formatIcon, formatTxt, formatDdIcon, lllClockColorRow, lllBgColorRow, llShowDate,
        llShowDay, llFontType, llTalkingClock, displayOpIcon, displayOpTxt, displayOpDdIcon, 2
    )

    /**
     * Fixes the variant at 3, so clicks toggle the clock color, background color, show-date and
     * show-day rows. The overload is chosen by argument types, so a call that starts with six
     * LinearLayouts lands here rather than in the constructor above.
     */
    constructor(
        llTime: LinearLayout,
        llDate: LinearLayout,
        lllClockColorRow: LinearLayout,
        lllBgColorRow: LinearLayout,
        llShowDate: LinearLayout,
        llShowDay: LinearLayout,
        clockIcon: ImageView,
        activeColor: Int,
        clockTxt: TextView,
        clockDdIcon: ImageView,
        inactiveColor: Int,
        clockRecycler: RecyclerView,
        bgIcon: ImageView,
        bgTxt: TextView,
        bgDdIcon: ImageView,
        bgRecycler: RecyclerView,
        formatIcon: ImageView,
        formatTxt: TextView,
        formatDdIcon: ImageView,
        llFontType: LinearLayout,
        llTalkingClock: LinearLayout,
        displayOpIcon: ImageView,
        displayOpTxt: TextView,
        displayOpDdIcon: ImageView
    ) : this(
        clockRecycler, clockIcon, activeColor, clockTxt, clockDdIcon, inactiveColor, bgRecycler, bgIcon, bgTxt,
        bgDdIcon, llTime, llDate, formatIcon, formatTxt, formatDdIcon, lllClockColorRow, lllBgColorRow, llShowDate,
        llShowDay, llFontType, llTalkingClock, displayOpIcon, displayOpTxt, displayOpDdIcon, 3
    )

    /**
     * Only one section is open at a time. An open section's header gets inactiveColor and drawable
     * ic_arrow_open. Every closed header gets activeColor and drawable ic_arrow_closed.
     */
    override fun onClick(v: View?) {
        // The else branch catches every variant other than 0, 1 and 2, including the 3 set by the
        // second secondary constructor and any negative value.
        when (variant) {
            0, 1 -> {
                // The old visibility is captured before the flip, and the branches below key off
                // it: true means the section has just been closed. INVISIBLE counts as not
                // visible, so a click opens an INVISIBLE recycler.
                val isVisible = clockRecycler.visibility == View.VISIBLE
                clockRecycler.visibility = if (isVisible) View.GONE else View.VISIBLE
                // Closing touches only this section's own header; the other sections keep whatever
                // state they had.
                if (isVisible) {
                    clockIcon.setColorFilter(activeColor)
                    clockTxt.setTextColor(activeColor)
                    clockDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                } else {
                    clockIcon.setColorFilter(inactiveColor)
                    clockTxt.setTextColor(inactiveColor)
                    clockDdIcon.setImageResource(R.drawable.ic_arrow_open)
                    // Opening this section collapses every other section and resets its header,
                    // which keeps the one-open-at-a-time rule. Dropping any of these lines would
                    // leave that section showing beside this one.
                    bgRecycler.visibility = View.GONE
                    bgIcon.setColorFilter(activeColor)
                    bgTxt.setTextColor(activeColor)
                    bgDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                    llTime.visibility = View.GONE
                    llDate.visibility = View.GONE
                    formatIcon.setColorFilter(activeColor)
                    formatTxt.setTextColor(activeColor)
                    formatDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                    lllClockColorRow.visibility = View.GONE
                    lllBgColorRow.visibility = View.GONE
                    llShowDate.visibility = View.GONE
                    llShowDay.visibility = View.GONE
                    llFontType.visibility = View.GONE
                    llTalkingClock.visibility = View.GONE
                    displayOpIcon.setColorFilter(activeColor)
                    displayOpTxt.setTextColor(activeColor)
                    displayOpDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                }
            }
            2 -> {
                // The pair counts as open only when both are VISIBLE. If just one is visible, for
                // example llTime VISIBLE and llDate GONE, the click takes the else path and shows
                // both rather than closing.
                if (llTime.visibility == View.VISIBLE && llDate.visibility == View.VISIBLE) {
                    llTime.visibility = View.GONE
                    llDate.visibility = View.GONE
                    clockIcon.setColorFilter(activeColor)
                    clockTxt.setTextColor(activeColor)
                    clockDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                } else {
                    llTime.visibility = View.VISIBLE
                    llDate.visibility = View.VISIBLE
                    clockIcon.setColorFilter(inactiveColor)
                    clockTxt.setTextColor(inactiveColor)
                    clockDdIcon.setImageResource(R.drawable.ic_arrow_open)
                    // The other sections collapse as in the branch above. llTime and llDate are
                    // left alone here because they are this section's content.
                    clockRecycler.visibility = View.GONE
                    bgIcon.setColorFilter(activeColor)
                    bgTxt.setTextColor(activeColor)
                    bgDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                    bgRecycler.visibility = View.GONE
                    formatIcon.setColorFilter(activeColor)
                    formatTxt.setTextColor(activeColor)
                    formatDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                    lllClockColorRow.visibility = View.GONE
                    lllBgColorRow.visibility = View.GONE
                    llShowDate.visibility = View.GONE
                    llShowDay.visibility = View.GONE
                    llFontType.visibility = View.GONE
                    llTalkingClock.visibility = View.GONE
                    displayOpIcon.setColorFilter(activeColor)
                    displayOpTxt.setTextColor(activeColor)
                    displayOpDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                }
            }
            else -> {
                // True when this section is open: llTime and llDate are GONE and all four display
                // rows are VISIBLE. For example, with llShowDay GONE and the other three rows
                // VISIBLE the test is false, so the click shows all four rows instead of closing.
                val allHidden = llTime.visibility == View.GONE && llDate.visibility == View.GONE && lllClockColorRow.visibility == View.VISIBLE && lllBgColorRow.visibility == View.VISIBLE && llShowDate.visibility == View.VISIBLE && llShowDay.visibility == View.VISIBLE
                if (allHidden) {
                    // Hides all six layouts, including llTime and llDate, so the whole clock area
                    // is collapsed after closing.
                    llTime.visibility = View.GONE
                    llDate.visibility = View.GONE
                    lllClockColorRow.visibility = View.GONE
                    lllBgColorRow.visibility = View.GONE
                    llShowDate.visibility = View.GONE
                    llShowDay.visibility = View.GONE
                    clockIcon.setColorFilter(activeColor)
                    clockTxt.setTextColor(activeColor)
                    clockDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                } else {
                    // Opening shows the four display rows and keeps llTime and llDate hidden,
                    // since variant 2 is the one that shows that pair.
                    llTime.visibility = View.GONE
                    llDate.visibility = View.GONE
                    lllClockColorRow.visibility = View.VISIBLE
                    lllBgColorRow.visibility = View.VISIBLE
                    llShowDate.visibility = View.VISIBLE
                    llShowDay.visibility = View.VISIBLE
                    clockIcon.setColorFilter(inactiveColor)
                    clockTxt.setTextColor(inactiveColor)
                    clockDdIcon.setImageResource(R.drawable.ic_arrow_open)
                    // Then every other section collapses and its header resets, as in the other
                    // opening branches.
                    clockRecycler.visibility = View.GONE
                    bgIcon.setColorFilter(activeColor)
                    bgTxt.setTextColor(activeColor)
                    bgDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                    bgRecycler.visibility = View.GONE
                    formatIcon.setColorFilter(activeColor)
                    formatTxt.setTextColor(activeColor)
                    formatDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                    llFontType.visibility = View.GONE
                    llTalkingClock.visibility = View.GONE
                    displayOpIcon.setColorFilter(activeColor)
                    displayOpTxt.setTextColor(activeColor)
                    displayOpDdIcon.setImageResource(R.drawable.ic_arrow_closed)
                }
            }
        }
    }
}
