/*
 * Carries a target object and a kind code, and casts the target to a concrete type only when a
 * method runs, so the object given to the constructor must suit the method later called.
 * afterEvent always expects a Splash_Screen_Activity and ignores kind, while openPage picks its
 * cast from kind. A mismatched target throws ClassCastException at call time, not at construction.
 */
package app.ads2;

import android.content.Intent;
import android.util.Log;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Splash_Screen_Activity;

public final class ActivityNavigator {
    public final int kind;
    public final Object target;

    public ActivityNavigator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result only picks which debug line is logged; both branches end in the same navigateNext
     * call.
     */
    public final void afterEvent(boolean result) {
        Splash_Screen_Activity splash_Screen_Activity = (Splash_Screen_Activity) target;
        if (result) {
            Log.d("HRR33", "afterEventAction:if ");
            splash_Screen_Activity.navigateNext();
            return;
        }
        Log.d("HRR33", "afterEventAction:elseee ");
        splash_Screen_Activity.navigateNext();
    }

    /**
     * Opens MainActivity3 with the page number in the PAGE_INDEX extra. Kind 0 starts it from an
     * AnalogClockActivity target. Any other kind starts it from the activity inside a
     * OptionsClickListener.
     */
    public final void openPage(int page) {
        switch (kind) {
            case 0:
                AnalogClockActivity analogClockActivity = (AnalogClockActivity) target;
                Intent intent = new Intent(analogClockActivity, MainActivity3.class);
                intent.putExtra("PAGE_INDEX", page);
                analogClockActivity.startActivity(intent);
                return;
            default:
                // Every kind except 0 lands here, and the page is started from the listener's
                // activity field.
                OptionsClickListener holder = (OptionsClickListener) target;
                Intent pageIntent = new Intent(holder.activity, MainActivity3.class);
                pageIntent.putExtra("PAGE_INDEX", page);
                holder.activity.startActivity(pageIntent);
                return;
        }
    }
}
