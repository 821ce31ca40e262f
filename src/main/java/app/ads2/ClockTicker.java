/*
 * Runnable whose kind chooses both the work and the type the target is cast to. Kind 0, kind 1 and
 * any kind above 2 redraw a clock screen and then repost this same instance to that screen's
 * handler, so each run schedules the next and the tick repeats. Kind 2 runs once and saves
 * MainActivity3's preferences.
 */
package app.ads2;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Preview_Activity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Night_Preview_Activity;

public final class ClockTicker implements Runnable {
    public final int kind;
    public final Object target;

    public ClockTicker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Digital_Preview_Activity digital_Preview_Activity = (Digital_Preview_Activity) target;
                digital_Preview_Activity.updateClockViews();
                // The delay is fetched on every tick, so a changed getUpdateDelay() value applies
                // from the next run.
                digital_Preview_Activity.getMainHandler().postDelayed(this, digital_Preview_Activity.getUpdateDelay());
                return;
            case 1:
                MainActivity3 mainActivity3 = (MainActivity3) target;
                MainActivity3.refreshClock(mainActivity3);
                mainActivity3.handler.postDelayed(this, 1000L);
                return;
            // target must be a FullScreenAdCallback whose target is a MainActivity3.
            case 2:
                ((MainActivity3) ((FullScreenAdCallback) target).target).savePreferences();
                return;
            default:
                // Any kind other than 0, 1 or 2 expects a Night_Preview_Activity target.
                Night_Preview_Activity night_Preview_Activity = (Night_Preview_Activity) target;
                night_Preview_Activity.updateClockViews();
                night_Preview_Activity.getMainHandler().postDelayed(this, night_Preview_Activity.getDelayMillis());
                return;
        }
    }
}
