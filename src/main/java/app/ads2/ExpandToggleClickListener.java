/*
 * Drives an accordion of three collapsible groups in the clock options dialog, with one listener
 * per group header. The constructor used fixes mode, and the three constructors differ only in
 * parameter order, so the argument order at the call site picks the behaviour. Each click reads
 * the current visibility to decide between closing and opening. Closing never touches the other
 * headers. Opening also hides every panel of the other two groups and paints their headers with
 * the inactive colour and closed arrow. No state is kept beyond the views' own visibility.
 */
package app.ads2;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandToggleClickListener implements View.OnClickListener {
    /**
     * Set to 0, 1 or 2 by the constructor used; onClick's default branch handles 2.
     */
    public final int mode;
    /**
     * The section, second and third fields change role with mode: a view that is this group's own
     * panel in one mode is another group's panel in the next, as each constructor's order shows.
     */
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final ImageView headerIcon;
    /**
     * Colour ints, not resource ids: both colours go straight to setColorFilter and setTextColor.
     */
    public final int inactiveColor;
    public final TextView headerTitle;
    public final ImageView headerArrow;
    public final int activeColor;
    /**
     * The first group's list in every mode: the group's own panel in mode 0, and another group's
     * panel in modes 1 and 2, where it is only ever hidden.
     */
    public final RecyclerView recyclerView;
    public final ImageView secondIcon;
    public final TextView secondTitle;
    public final ImageView secondArrow;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final LinearLayout section6;
    public final LinearLayout section7;
    public final LinearLayout section8;
    public final ImageView thirdIcon;
    public final TextView thirdTitle;
    public final ImageView thirdArrow;

    /**
     * Mode 0: recyclerView is this header's own panel. section1 to section8 belong to the other two
     * groups and are only ever hidden.
     */
    public ExpandToggleClickListener(RecyclerView recyclerView, ImageView headerIcon, int inactiveColor, TextView headerTitle, ImageView headerArrow, int activeColor, LinearLayout section1, LinearLayout section2, ImageView secondIcon, TextView secondTitle, ImageView secondArrow, LinearLayout section3, LinearLayout section4, LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8, ImageView thirdIcon, TextView thirdTitle, ImageView thirdArrow) {
        this.mode = 0;
        this.recyclerView = recyclerView;
        this.headerIcon = headerIcon;
        this.inactiveColor = inactiveColor;
        this.headerTitle = headerTitle;
        this.headerArrow = headerArrow;
        this.activeColor = activeColor;
        this.section1 = section1;
        this.section2 = section2;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.secondArrow = secondArrow;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdArrow = thirdArrow;
    }

    /**
     * Mode 1: section1 is this group's panel and section2 is set GONE on every click, open or
     * closed. The recycler view and section3 to section8 belong to the other groups and are only
     * hidden.
     */
    public ExpandToggleClickListener(LinearLayout section1, LinearLayout section2, ImageView headerIcon, int inactiveColor, TextView headerTitle, ImageView headerArrow, int activeColor, RecyclerView recyclerView, ImageView secondIcon, TextView secondTitle, ImageView secondArrow, LinearLayout section3, LinearLayout section4, LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8, ImageView thirdIcon, TextView thirdTitle, ImageView thirdArrow) {
        this.mode = 1;
        this.section1 = section1;
        this.section2 = section2;
        this.headerIcon = headerIcon;
        this.inactiveColor = inactiveColor;
        this.headerTitle = headerTitle;
        this.headerArrow = headerArrow;
        this.activeColor = activeColor;
        this.recyclerView = recyclerView;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.secondArrow = secondArrow;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdArrow = thirdArrow;
    }

    /**
     * Mode 2: sections 1 to 4 open and close together, and 5 and 6 are hidden on every click. The
     * recycler view and section7 and section8 belong to the other groups.
     */
    public ExpandToggleClickListener(LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5, LinearLayout section6, ImageView headerIcon, int inactiveColor, TextView headerTitle, ImageView headerArrow, int activeColor, RecyclerView recyclerView, ImageView secondIcon, TextView secondTitle, ImageView secondArrow, LinearLayout section7, LinearLayout section8, ImageView thirdIcon, TextView thirdTitle, ImageView thirdArrow) {
        this.mode = 2;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.headerIcon = headerIcon;
        this.inactiveColor = inactiveColor;
        this.headerTitle = headerTitle;
        this.headerArrow = headerArrow;
        this.activeColor = activeColor;
        this.recyclerView = recyclerView;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.secondArrow = secondArrow;
        this.section7 = section7;
        this.section8 = section8;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdArrow = thirdArrow;
    }

    /**
     * The clicked view is ignored; every effect goes through the views held in the fields.
     */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The recycler view's own visibility serves as the open flag, so INVISIBLE counts
                // as closed and the click then opens it.
                RecyclerView recyclerView = this.recyclerView;
                // The state is read before it is flipped.
                boolean wasVisible = recyclerView.getVisibility() == View.VISIBLE;
                recyclerView.setVisibility(wasVisible ? View.GONE : View.VISIBLE);
                // Closing touches only this header's views; the other groups keep whatever state
                // they had.
                if (wasVisible) {
                    // Across all three modes, inactiveColor pairs with the closed arrow and
                    // activeColor pairs with the open arrow.
                    this.headerIcon.setColorFilter(this.inactiveColor);
                    this.headerTitle.setTextColor(this.inactiveColor);
                    this.headerArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                this.headerIcon.setColorFilter(this.activeColor);
                this.headerTitle.setTextColor(this.activeColor);
                this.headerArrow.setImageResource(R.drawable.ic_arrow_open);
                // Opening hides both panels of the second group and all six sections of the third,
                // so among the wired headers only this group is left open.
                this.section1.setVisibility(View.GONE);
                this.section2.setVisibility(View.GONE);
                this.secondIcon.setColorFilter(this.inactiveColor);
                this.secondTitle.setTextColor(this.inactiveColor);
                this.secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                this.section3.setVisibility(View.GONE);
                this.section4.setVisibility(View.GONE);
                this.section5.setVisibility(View.GONE);
                this.section6.setVisibility(View.GONE);
                this.section7.setVisibility(View.GONE);
                this.section8.setVisibility(View.GONE);
                this.thirdIcon.setColorFilter(this.inactiveColor);
                this.thirdTitle.setTextColor(this.inactiveColor);
                this.thirdArrow.setImageResource(R.drawable.ic_arrow_closed);
                return;
            case 1:
                LinearLayout shown = this.section1;
                LinearLayout hidden = this.section2;
                // Only section1's visibility decides the state; section2 is set GONE on both
                // paths.
                if (shown.getVisibility() == View.VISIBLE) {
                    hidden.setVisibility(View.GONE);
                    shown.setVisibility(View.GONE);
                    this.headerIcon.setColorFilter(this.inactiveColor);
                    this.headerTitle.setTextColor(this.inactiveColor);
                    this.headerArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                // Opening still forces section2 GONE, so only section1 becomes visible within this
                // group.
                hidden.setVisibility(View.GONE);
                shown.setVisibility(View.VISIBLE);
                this.headerIcon.setColorFilter(this.activeColor);
                this.headerTitle.setTextColor(this.activeColor);
                this.headerArrow.setImageResource(R.drawable.ic_arrow_open);
                // Opening this group collapses the first group's list and the third group's
                // panels.
                this.recyclerView.setVisibility(View.GONE);
                this.secondIcon.setColorFilter(this.inactiveColor);
                this.secondTitle.setTextColor(this.inactiveColor);
                this.secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                this.section3.setVisibility(View.GONE);
                this.section4.setVisibility(View.GONE);
                this.section5.setVisibility(View.GONE);
                this.section6.setVisibility(View.GONE);
                this.section7.setVisibility(View.GONE);
                this.section8.setVisibility(View.GONE);
                this.thirdIcon.setColorFilter(this.inactiveColor);
                this.thirdTitle.setTextColor(this.inactiveColor);
                this.thirdArrow.setImageResource(R.drawable.ic_arrow_closed);
                return;
            default:
                // The group counts as open only when all four sections are VISIBLE. If even one is
                // GONE or INVISIBLE, the click takes the open path and shows all four.
                if (this.section1.getVisibility() == View.VISIBLE && this.section2.getVisibility() == View.VISIBLE && this.section3.getVisibility() == View.VISIBLE && this.section4.getVisibility() == View.VISIBLE) {
                    // Sections 5 and 6 are hidden first on both paths, so this group never shows
                    // them.
                    this.section5.setVisibility(View.GONE);
                    this.section6.setVisibility(View.GONE);
                    this.section1.setVisibility(View.GONE);
                    this.section2.setVisibility(View.GONE);
                    this.section3.setVisibility(View.GONE);
                    this.section4.setVisibility(View.GONE);
                    this.headerIcon.setColorFilter(this.inactiveColor);
                    this.headerTitle.setTextColor(this.inactiveColor);
                    this.headerArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                this.section5.setVisibility(View.GONE);
                this.section6.setVisibility(View.GONE);
                // All four rows are set VISIBLE together, which makes the all-four check above
                // true on the next click, so that click closes the group.
                this.section1.setVisibility(View.VISIBLE);
                this.section2.setVisibility(View.VISIBLE);
                this.section3.setVisibility(View.VISIBLE);
                this.section4.setVisibility(View.VISIBLE);
                this.headerIcon.setColorFilter(this.activeColor);
                this.headerTitle.setTextColor(this.activeColor);
                this.headerArrow.setImageResource(R.drawable.ic_arrow_open);
                // Opening collapses the first group's list and the second group's two panels, held
                // here as section7 and section8.
                this.recyclerView.setVisibility(View.GONE);
                this.secondIcon.setColorFilter(this.inactiveColor);
                this.secondTitle.setTextColor(this.inactiveColor);
                this.secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                this.section7.setVisibility(View.GONE);
                this.section8.setVisibility(View.GONE);
                this.thirdIcon.setColorFilter(this.inactiveColor);
                this.thirdTitle.setTextColor(this.inactiveColor);
                this.thirdArrow.setImageResource(R.drawable.ic_arrow_closed);
                return;
        }
    }
}
