/*
 * Routes a click on one colour control of the options dialog to the activity, reached through the
 * owning OptionsClickListener. Modes 0 and 6 open a colour chooser for the text or background
 * list, seeded with that list's first entry and answered through a RecentColorListener. Every
 * other mode passes a fixed slot index to the activity's move-to-front helper.
 */
package app.ads2;

import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;

import colorchooser.ColorChooserDialog;

public final class ColorSlotClickListener implements View.OnClickListener {
    public final int mode;
    public final OptionsClickListener owner;

    public ColorSlotClickListener(OptionsClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The slot index is the mode minus one for text (mode 3 gives index 2) and the mode minus
        // seven for background (mode 9 gives index 2). The default branch covers mode 11 and any
        // unlisted value.
        switch (this.mode) {
            case 0:
                MainActivity3 activity = this.owner.activity;
                // Entry 0 is read as the starting colour, so textColors needs at least one item.
                // RecentColorListener mode 0 writes the result into the text list; mode 1 below
                // reaches its background branch.
                new ColorChooserDialog(activity, ((Integer) activity.textColors.get(0)).intValue(), new RecentColorListener(activity, 0)).showDialog();
                return;
            case 1:
                MainActivity3.moveTextColorToFront(this.owner.activity, 0);
                return;
            case 2:
                MainActivity3.moveTextColorToFront(this.owner.activity, 1);
                return;
            case 3:
                MainActivity3.moveTextColorToFront(this.owner.activity, 2);
                return;
            case 4:
                MainActivity3.moveTextColorToFront(this.owner.activity, 3);
                return;
            case 5:
                MainActivity3.moveTextColorToFront(this.owner.activity, 4);
                return;
            case 6:
                MainActivity3 activity2 = this.owner.activity;
                new ColorChooserDialog(activity2, ((Integer) activity2.backgroundColors.get(0)).intValue(), new RecentColorListener(activity2, 1)).showDialog();
                return;
            case 7:
                MainActivity3.moveBackgroundColorToFront(this.owner.activity, 0);
                return;
            case 8:
                MainActivity3.moveBackgroundColorToFront(this.owner.activity, 1);
                return;
            case 9:
                MainActivity3.moveBackgroundColorToFront(this.owner.activity, 2);
                return;
            case 10:
                MainActivity3.moveBackgroundColorToFront(this.owner.activity, 3);
                return;
            default:
                MainActivity3.moveBackgroundColorToFront(this.owner.activity, 4);
                return;
        }
    }
}
