/*
 * Flips one boolean display flag on the activity, reached through the owner, sets the toggle image
 * to match the new value, and asks the clock to redraw. Mode 0 is the talking flag, mode 1 the
 * date flag, and any other mode the day flag.
 */
package app.ads2;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import android.view.View;
import android.widget.ImageView;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final OptionsClickListener owner;
    /**
     * This is the image the listener repaints. onClick ignores the clicked view and uses this
     * field instead.
     */
    public final ImageView imageView;

    public ToggleClickListener(OptionsClickListener owner, ImageView imageView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        int iconRes;
        OptionsClickListener owner = this.owner;
        switch (this.mode) {
            case 0:
                MainActivity3 activity = owner.activity;
                // The new value is computed first, stored on the activity, then used to pick the
                // image, so the image and the flag agree after every click.
                boolean talking = !activity.talkingVisible;
                activity.talkingVisible = talking;
                this.imageView.setImageResource(talking ? R.drawable.toggle_on : R.drawable.toggle_off);
                // The redraw comes after the flag changes, so it sees the new value.
                MainActivity3.refreshClock(owner.activity);
                return;
            case 1:
                MainActivity3 activity2 = owner.activity;
                boolean dateShown = !activity2.dateVisible;
                activity2.dateVisible = dateShown;
                ImageView imageView = this.imageView;
                if (dateShown) {
                    iconRes = R.drawable.toggle_on;
                } else {
                    iconRes = R.drawable.toggle_off;
                }
                imageView.setImageResource(iconRes);
                MainActivity3.refreshClock(owner.activity);
                return;
            default:
                MainActivity3 activity3 = owner.activity;
                boolean dayShown = !activity3.dayVisible;
                activity3.dayVisible = dayShown;
                this.imageView.setImageResource(dayShown ? R.drawable.toggle_on : R.drawable.toggle_off);
                MainActivity3.refreshClock(owner.activity);
                return;
        }
    }
}
