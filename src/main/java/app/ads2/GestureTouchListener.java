/*
 * Forwards every touch on its view to the activity's gestureDetector and returns true, which marks
 * the event consumed so the view's own touch handling does not run.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;

public final class GestureTouchListener implements View.OnTouchListener {
    public final MainActivity3 activity;

    public GestureTouchListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
