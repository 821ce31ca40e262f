package app.ads2;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One accordion header in the options dialog. The constructor overload sets the mode, and the
 * overloads take views in different orders, so a field such as section1 names a different view in
 * each mode. Opening a group collapses the others; closing leaves them as they are.
 */
public final class ExpandToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final ImageView headerIcon;
    public final int inactiveColor;
    public final TextView headerTitle;
    public final ImageView headerArrow;
    public final int activeColor;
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
     * Mode 0: recyclerView is this header's own panel. Sections 1 to 8 belong to the other two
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
     * Mode 1: section1 is the panel being toggled, and section2 is hidden on every click.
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
     * recycler view and sections 7 and 8 belong to the other groups.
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

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                // Visibility 0 is VISIBLE and 8 is GONE; the state is read before it is flipped.
                boolean wasVisible = recyclerView.getVisibility() == 0;
                recyclerView.setVisibility(wasVisible ? 8 : 0);
                if (wasVisible) {
                    this.headerIcon.setColorFilter(this.inactiveColor);
                    this.headerTitle.setTextColor(this.inactiveColor);
                    // The two arrow drawables mark collapsed and expanded. Keep them paired with
                    // the inactive and active colors.
                    this.headerArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                this.headerIcon.setColorFilter(this.activeColor);
                this.headerTitle.setTextColor(this.activeColor);
                this.headerArrow.setImageResource(R.drawable.ic_arrow_open);
                // Hiding every other group and greying its header keeps at most one group open.
                this.section1.setVisibility(8);
                this.section2.setVisibility(8);
                this.secondIcon.setColorFilter(this.inactiveColor);
                this.secondTitle.setTextColor(this.inactiveColor);
                this.secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                this.section3.setVisibility(8);
                this.section4.setVisibility(8);
                this.section5.setVisibility(8);
                this.section6.setVisibility(8);
                this.section7.setVisibility(8);
                this.section8.setVisibility(8);
                this.thirdIcon.setColorFilter(this.inactiveColor);
                this.thirdTitle.setTextColor(this.inactiveColor);
                this.thirdArrow.setImageResource(R.drawable.ic_arrow_closed);
                return;
            case 1:
                LinearLayout shown = this.section1;
                LinearLayout hidden = this.section2;
                // Only section1 decides whether this group counts as open.
                if (shown.getVisibility() == 0) {
                    hidden.setVisibility(8);
                    shown.setVisibility(8);
                    this.headerIcon.setColorFilter(this.inactiveColor);
                    this.headerTitle.setTextColor(this.inactiveColor);
                    this.headerArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                hidden.setVisibility(8);
                shown.setVisibility(0);
                this.headerIcon.setColorFilter(this.activeColor);
                this.headerTitle.setTextColor(this.activeColor);
                this.headerArrow.setImageResource(R.drawable.ic_arrow_open);
                this.recyclerView.setVisibility(8);
                this.secondIcon.setColorFilter(this.inactiveColor);
                this.secondTitle.setTextColor(this.inactiveColor);
                this.secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                this.section3.setVisibility(8);
                this.section4.setVisibility(8);
                this.section5.setVisibility(8);
                this.section6.setVisibility(8);
                this.section7.setVisibility(8);
                this.section8.setVisibility(8);
                this.thirdIcon.setColorFilter(this.inactiveColor);
                this.thirdTitle.setTextColor(this.inactiveColor);
                this.thirdArrow.setImageResource(R.drawable.ic_arrow_closed);
                return;
            default:
                // The group counts as open only when all four sections are visible. Any partly
                // hidden state counts as closed, and the click reopens all four.
                if (this.section1.getVisibility() == 0 && this.section2.getVisibility() == 0 && this.section3.getVisibility() == 0 && this.section4.getVisibility() == 0) {
                    this.section5.setVisibility(8);
                    this.section6.setVisibility(8);
                    this.section1.setVisibility(8);
                    this.section2.setVisibility(8);
                    this.section3.setVisibility(8);
                    this.section4.setVisibility(8);
                    this.headerIcon.setColorFilter(this.inactiveColor);
                    this.headerTitle.setTextColor(this.inactiveColor);
                    this.headerArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                // Sections 5 and 6 are hidden whichever way the group toggles.
                this.section5.setVisibility(8);
                this.section6.setVisibility(8);
                this.section1.setVisibility(0);
                this.section2.setVisibility(0);
                this.section3.setVisibility(0);
                this.section4.setVisibility(0);
                this.headerIcon.setColorFilter(this.activeColor);
                this.headerTitle.setTextColor(this.activeColor);
                this.headerArrow.setImageResource(R.drawable.ic_arrow_open);
                this.recyclerView.setVisibility(8);
                this.secondIcon.setColorFilter(this.inactiveColor);
                this.secondTitle.setTextColor(this.inactiveColor);
                this.secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                this.section7.setVisibility(8);
                this.section8.setVisibility(8);
                this.thirdIcon.setColorFilter(this.inactiveColor);
                this.thirdTitle.setTextColor(this.inactiveColor);
                this.thirdArrow.setImageResource(R.drawable.ic_arrow_closed);
                return;
        }
    }
}
