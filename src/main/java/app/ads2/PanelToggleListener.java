/*
 * Drives a set of collapsible sections in accordion style: each instance owns one section and, on
 * click, either opens it while closing the other sections it holds, or closes just its own. The
 * constructor used fixes kind and with it the owned section: two panels for kind 0, six panels for
 * kind 1, or the RecyclerView for kind 2. Open state is read from live view visibility on each
 * click, and headers show it through an activeColor or inactiveColor tint and the ic_arrow_open or
 * ic_arrow_closed image. Any view may be null and is then skipped, except where the open test has
 * already proved it non-null.
 */
package app.ads2;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class PanelToggleListener implements View.OnClickListener {
    /**
     * Selects the section onClick owns: 0 for firstPanel and secondPanel, 1 for firstPanel through
     * sixthPanel, and 2 for list. Each constructor sets one fixed value.
     */
    public final int kind;
    /**
     * Color int for the headers of closed sections, applied with setColorFilter on icons and
     * setTextColor on labels.
     */
    public final int inactiveColor;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final TextView firstLabel;
    /**
     * firstIcon, firstLabel and firstArrow are the header of the owned section; which views they
     * are depends on the constructor, since each binds its arguments in a different order.
     */
    public final ImageView firstIcon;
    /**
     * Color int for the owned header while its section is open.
     */
    public final int activeColor;
    public final ImageView firstArrow;
    /**
     * Its visibility is the open state in kind 2; kinds 0 and 1 only hide it when they open.
     */
    public final RecyclerView list;
    /**
     * secondLabel, secondIcon and secondArrow form a header that every open step resets to
     * inactiveColor and ic_arrow_closed; closing never touches it.
     */
    public final TextView secondLabel;
    public final ImageView secondIcon;
    public final ImageView secondArrow;
    /**
     * thirdPanel through eighthPanel, like the first two, are only ever switched between VISIBLE
     * and GONE by this class, never INVISIBLE.
     */
    public final LinearLayout thirdPanel;
    public final LinearLayout fourthPanel;
    public final LinearLayout fifthPanel;
    public final LinearLayout sixthPanel;
    public final LinearLayout seventhPanel;
    public final LinearLayout eighthPanel;
    /**
     * lastHeaderIcon, lastLabel and lastArrow form a third header that, like the second, is reset
     * only when this listener opens its section.
     */
    public final ImageView lastHeaderIcon;
    public final TextView lastLabel;
    public final ImageView lastArrow;

    /**
     * Java picks among the three constructors by argument types: a leading RecyclerView selects
     * this kind 2 form, six leading LinearLayouts select the kind 1 form, and two LinearLayouts
     * followed by an ImageView select the kind 0 form.
     */
    public PanelToggleListener(RecyclerView lv, ImageView iv, int inactive, TextView tv, ImageView iv1, int active, LinearLayout ll, LinearLayout ll2, ImageView iv2, TextView tv2, ImageView iv3, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7, LinearLayout ll8, ImageView iv8, TextView tv8, ImageView iv9) {
        kind = 2;
        // Here lv is the owned section, and the iv, tv and iv1 arguments become its header.
        list = lv;
        firstIcon = iv;
        inactiveColor = inactive;
        firstLabel = tv;
        firstArrow = iv1;
        activeColor = active;
        firstPanel = ll;
        secondPanel = ll2;
        secondIcon = iv2;
        secondLabel = tv2;
        secondArrow = iv3;
        thirdPanel = ll3;
        fourthPanel = ll4;
        fifthPanel = ll5;
        sixthPanel = ll6;
        seventhPanel = ll7;
        eighthPanel = ll8;
        lastHeaderIcon = iv8;
        lastLabel = tv8;
        lastArrow = iv9;
    }

    /**
     * Kind 1 form: panel1 to panel6 are opened and closed together, and panel7 and panel8 are
     * hidden whenever they open.
     */
    public PanelToggleListener(LinearLayout panel1, LinearLayout panel2, LinearLayout panel3, LinearLayout panel4, LinearLayout panel5, LinearLayout panel6, ImageView iv1, int inactive, TextView tv1, ImageView iv2, int active, RecyclerView lv, ImageView iv3, TextView tv2, ImageView iv4, LinearLayout panel7, LinearLayout panel8, ImageView iv5, TextView tv3, ImageView iv6) {
        kind = 1;
        firstPanel = panel1;
        secondPanel = panel2;
        thirdPanel = panel3;
        fourthPanel = panel4;
        fifthPanel = panel5;
        sixthPanel = panel6;
        firstIcon = iv1;
        inactiveColor = inactive;
        firstLabel = tv1;
        firstArrow = iv2;
        activeColor = active;
        list = lv;
        secondIcon = iv3;
        secondLabel = tv2;
        secondArrow = iv4;
        seventhPanel = panel7;
        eighthPanel = panel8;
        lastHeaderIcon = iv5;
        lastLabel = tv3;
        lastArrow = iv6;
    }

    /**
     * Kind 0 form: ll and ll2 are the owned pair, while ll3 to ll8 are hidden when that pair
     * opens.
     */
    public PanelToggleListener(LinearLayout ll, LinearLayout ll2, ImageView iv, int inactive, TextView tv, ImageView iv1, int active, RecyclerView lv, ImageView iv2, TextView tv2, ImageView iv3, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7, LinearLayout ll8, ImageView iv8, TextView tv8, ImageView iv9) {
        kind = 0;
        firstPanel = ll;
        secondPanel = ll2;
        firstIcon = iv;
        inactiveColor = inactive;
        firstLabel = tv;
        firstArrow = iv1;
        activeColor = active;
        list = lv;
        secondIcon = iv2;
        secondLabel = tv2;
        secondArrow = iv3;
        thirdPanel = ll3;
        fourthPanel = ll4;
        fifthPanel = ll5;
        sixthPanel = ll6;
        seventhPanel = ll7;
        eighthPanel = ll8;
        lastHeaderIcon = iv8;
        lastLabel = tv8;
        lastArrow = iv9;
    }

    /**
     * Each click either opens the owned section and closes the other sections held here, or closes
     * only the owned section. Open is decided from the views' current visibility rather than from
     * stored state, so visibility set elsewhere is taken into account on the next click.
     */
    @Override
    public void onClick(View view) {
        // The fields are final, so these locals hold the same views for the whole call.
        ImageView lastHeaderIcon = this.lastHeaderIcon;
        View eighthPanel = this.eighthPanel;
        View seventhPanel = this.seventhPanel;
        View sixthPanel = this.sixthPanel;
        View fifthPanel = this.fifthPanel;
        View fourthPanel = this.fourthPanel;
        View thirdPanel = this.thirdPanel;
        ImageView secondArrow = this.secondArrow;
        TextView secondLabel = this.secondLabel;
        ImageView secondIcon = this.secondIcon;
        View secondPanel = this.secondPanel;
        View firstPanel = this.firstPanel;
        int activeColor = this.activeColor;
        ImageView firstArrow = this.firstArrow;
        TextView firstLabel = this.firstLabel;
        int inactiveColor = this.inactiveColor;
        ImageView firstIcon = this.firstIcon;
        View list = this.list;
        switch (this.kind) {
            case 0: {
                // The section is open only if both panels exist and are VISIBLE. For example,
                // firstPanel VISIBLE with secondPanel GONE, INVISIBLE or null takes this open path
                // and shows both. With a null panel the section can never pass this test, so every
                // click opens it again.
                if (firstPanel == null || firstPanel.getVisibility() != View.VISIBLE || secondPanel == null || secondPanel.getVisibility() != View.VISIBLE) {
                    if (firstPanel != null) {
                        // View.GONE, unlike View.INVISIBLE, also releases the space the
                        // view took in the layout.
                        firstPanel.setVisibility(View.VISIBLE);
                    }
                    if (secondPanel != null) {
                        secondPanel.setVisibility(View.VISIBLE);
                    }
                    // The owned header switches to activeColor and the open arrow.
                    if (firstIcon != null) {
                        firstIcon.setColorFilter(activeColor);
                    }
                    if (firstLabel != null) {
                        firstLabel.setTextColor(activeColor);
                    }
                    if (firstArrow != null) {
                        // ic_arrow_open marks the open section and ic_arrow_closed a closed one. Keep
                        // these two IDs consistent across all three kinds.
                        firstArrow.setImageResource(R.drawable.ic_arrow_open);
                    }
                    // Opening closes the list section: the list is hidden, and its header, the
                    // second one, turns inactive with a closed arrow.
                    if (list != null) {
                        list.setVisibility(View.GONE);
                    }
                    if (secondIcon != null) {
                        secondIcon.setColorFilter(inactiveColor);
                    }
                    if (secondLabel != null) {
                        secondLabel.setTextColor(inactiveColor);
                    }
                    if (secondArrow != null) {
                        secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                    }
                    // Panels three to eight are hidden as well, then the last header is reset.
                    if (thirdPanel != null) {
                        thirdPanel.setVisibility(View.GONE);
                    }
                    if (fourthPanel != null) {
                        fourthPanel.setVisibility(View.GONE);
                    }
                    if (fifthPanel != null) {
                        fifthPanel.setVisibility(View.GONE);
                    }
                    if (sixthPanel != null) {
                        sixthPanel.setVisibility(View.GONE);
                    }
                    if (seventhPanel != null) {
                        seventhPanel.setVisibility(View.GONE);
                    }
                    if (eighthPanel != null) {
                        eighthPanel.setVisibility(View.GONE);
                    }
                    if (lastHeaderIcon != null) {
                        lastHeaderIcon.setColorFilter(inactiveColor);
                    }
                    // lastLabel and lastArrow are read from the fields at this point instead of at
                    // the top. The values are the same.
                    TextView lastLabel = this.lastLabel;
                    if (lastLabel != null) {
                        lastLabel.setTextColor(inactiveColor);
                    }
                    ImageView lastArrow = this.lastArrow;
                    if (lastArrow != null) {
                        lastArrow.setImageResource(R.drawable.ic_arrow_closed);
                    }
                    return;
                }
                // Reached only when both panels are non-null and VISIBLE, so they need no null
                // check. Closing resets only the owned header and leaves the other sections as
                // they are.
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                if (firstIcon != null) {
                    firstIcon.setColorFilter(inactiveColor);
                }
                if (firstLabel != null) {
                    firstLabel.setTextColor(inactiveColor);
                }
                if (firstArrow != null) {
                    firstArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                return;
            }
            case 1: {
                // Same test over six panels: one null or non-VISIBLE panel is enough to take the
                // open path, so five visible panels plus a GONE sixthPanel reopen all six instead
                // of closing.
                if (firstPanel == null || firstPanel.getVisibility() != View.VISIBLE || secondPanel == null || secondPanel.getVisibility() != View.VISIBLE || thirdPanel == null || thirdPanel.getVisibility() != View.VISIBLE || fourthPanel == null || fourthPanel.getVisibility() != View.VISIBLE || fifthPanel == null || fifthPanel.getVisibility() != View.VISIBLE || sixthPanel == null || sixthPanel.getVisibility() != View.VISIBLE) {
                    if (firstPanel != null) {
                        firstPanel.setVisibility(View.VISIBLE);
                    }
                    if (secondPanel != null) {
                        secondPanel.setVisibility(View.VISIBLE);
                    }
                    if (thirdPanel != null) {
                        thirdPanel.setVisibility(View.VISIBLE);
                    }
                    if (fourthPanel != null) {
                        fourthPanel.setVisibility(View.VISIBLE);
                    }
                    if (fifthPanel != null) {
                        fifthPanel.setVisibility(View.VISIBLE);
                    }
                    if (sixthPanel != null) {
                        sixthPanel.setVisibility(View.VISIBLE);
                    }
                    // Header and list handling match kind 0's open path.
                    if (firstIcon != null) {
                        firstIcon.setColorFilter(activeColor);
                    }
                    if (firstLabel != null) {
                        firstLabel.setTextColor(activeColor);
                    }
                    if (firstArrow != null) {
                        firstArrow.setImageResource(R.drawable.ic_arrow_open);
                    }
                    if (list != null) {
                        list.setVisibility(View.GONE);
                    }
                    if (secondIcon != null) {
                        secondIcon.setColorFilter(inactiveColor);
                    }
                    if (secondLabel != null) {
                        secondLabel.setTextColor(inactiveColor);
                    }
                    if (secondArrow != null) {
                        secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                    }
                    // Since the third to sixth panels belong to this section, only seventhPanel
                    // and eighthPanel are hidden.
                    if (seventhPanel != null) {
                        seventhPanel.setVisibility(View.GONE);
                    }
                    if (eighthPanel != null) {
                        eighthPanel.setVisibility(View.GONE);
                    }
                    if (lastHeaderIcon != null) {
                        lastHeaderIcon.setColorFilter(inactiveColor);
                    }
                    TextView lastLabel = this.lastLabel;
                    if (lastLabel != null) {
                        lastLabel.setTextColor(inactiveColor);
                    }
                    ImageView lastArrow = this.lastArrow;
                    if (lastArrow != null) {
                        lastArrow.setImageResource(R.drawable.ic_arrow_closed);
                    }
                    return;
                }
                // All six panels were proven non-null by the failed open test, so they are hidden
                // directly.
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);
                sixthPanel.setVisibility(View.GONE);
                if (firstIcon != null) {
                    firstIcon.setColorFilter(inactiveColor);
                }
                if (firstLabel != null) {
                    firstLabel.setTextColor(inactiveColor);
                }
                if (firstArrow != null) {
                    firstArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                return;
            }
            // Default also serves kind 2, the only other value the constructors set.
            default: {
                Log.d("MUUUTTI", "onCreate: --");
                // A null list counts as closed, so the click always takes the open path below
                // while the list itself is skipped.
                boolean listVisible = list != null && list.getVisibility() == View.VISIBLE;
                if (list != null) {
                    // Flips the list: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
                    list.setVisibility(!listVisible ? View.VISIBLE : View.GONE);
                }
                // Was open: only the owned header is reset to inactive and closed; no other view
                // changes.
                if (listVisible) {
                    if (firstIcon != null) {
                        firstIcon.setColorFilter(inactiveColor);
                    }
                    if (firstLabel != null) {
                        firstLabel.setTextColor(inactiveColor);
                    }
                    if (firstArrow != null) {
                        firstArrow.setImageResource(R.drawable.ic_arrow_closed);
                        return;
                    }
                    return;
                }
                // Was closed and is now shown: the owned header turns active, and everything else,
                // every panel plus the second and last headers, is closed.
                if (firstIcon != null) {
                    firstIcon.setColorFilter(activeColor);
                }
                if (firstLabel != null) {
                    firstLabel.setTextColor(activeColor);
                }
                if (firstArrow != null) {
                    firstArrow.setImageResource(R.drawable.ic_arrow_open);
                }
                // In kind 2 the first and second panels belong to another section, so they are
                // hidden rather than shown here.
                if (firstPanel != null) {
                    firstPanel.setVisibility(View.GONE);
                }
                if (secondPanel != null) {
                    secondPanel.setVisibility(View.GONE);
                }
                if (secondIcon != null) {
                    secondIcon.setColorFilter(inactiveColor);
                }
                if (secondLabel != null) {
                    secondLabel.setTextColor(inactiveColor);
                }
                if (secondArrow != null) {
                    secondArrow.setImageResource(R.drawable.ic_arrow_closed);
                }
                if (thirdPanel != null) {
                    thirdPanel.setVisibility(View.GONE);
                }
                if (fourthPanel != null) {
                    fourthPanel.setVisibility(View.GONE);
                }
                if (fifthPanel != null) {
                    fifthPanel.setVisibility(View.GONE);
                }
                if (sixthPanel != null) {
                    sixthPanel.setVisibility(View.GONE);
                }
                if (seventhPanel != null) {
                    seventhPanel.setVisibility(View.GONE);
                }
                if (eighthPanel != null) {
                    eighthPanel.setVisibility(View.GONE);
                }
                // The last header is reset as in the other kinds' open paths.
                if (lastHeaderIcon != null) {
                    lastHeaderIcon.setColorFilter(inactiveColor);
                }
                TextView lastLabel = this.lastLabel;
                if (lastLabel != null) {
                    lastLabel.setTextColor(inactiveColor);
                }
                ImageView lastArrow = this.lastArrow;
                if (lastArrow != null) {
                    lastArrow.setImageResource(R.drawable.ic_arrow_closed);
                    return;
                }
                return;
            }
        }
    }
}
