/*
 * Takes a colour picked in the chooser and adds it to the front of the activity's text or
 * background colour list. The list keeps at most five distinct entries, newest first. Mode 0 means
 * text and any other mode means background.
 */
package app.ads2;

import android.widget.Toast;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;

import colorpicker.ColorPickListener;

public final class RecentColorListener implements ColorPickListener {
    public final int mode;
    public final MainActivity3 activity;

    public RecentColorListener(MainActivity3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        switch (this.mode) {
            case 0:
                MainActivity3 activity = this.activity;
                // contains compares Integer values. A duplicate shows a toast and leaves the list
                // and its order as they are, even when it is not at the front.
                if (!activity.textColors.contains(Integer.valueOf(color))) {
                    activity.textColors.add(0, Integer.valueOf(color));
                    // The new colour is inserted at the front, then index 5 is dropped if the list
                    // grew past five. Example: [A,B,C,D,E] plus F becomes [F,A,B,C,D,E], then
                    // [F,A,B,C,D].
                    if (activity.textColors.size() > 5) {
                        activity.textColors.remove(5);
                    }
                    activity.refreshTextColorViews();
                    activity.applyTextColor(activity.textColors);
                    return;
                }
                Toast.makeText(activity, "Color already selected", Toast.LENGTH_SHORT).show();
                return;

            default:
                MainActivity3 activity2 = this.activity;
                if (!activity2.backgroundColors.contains(Integer.valueOf(color))) {
                    activity2.backgroundColors.add(0, Integer.valueOf(color));
                    if (activity2.backgroundColors.size() > 5) {
                        activity2.backgroundColors.remove(5);
                    }
                    activity2.refreshBackgroundColorViews();
                    // The list was just added to, so it holds at least one entry, and entry 0 is
                    // the colour just picked.
                    if (!activity2.backgroundColors.isEmpty()) {
                        activity2.clockContainer.setBackgroundColor(((Integer) activity2.backgroundColors.get(0)).intValue());
                        return;
                    }
                    return;
                }
                Toast.makeText(activity2, "Color already selected", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
