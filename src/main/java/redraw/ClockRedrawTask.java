/*
 * Drives a repeating redraw: run invalidates the view, then posts this same instance again. One
 * task object lives for the whole loop, and the loop stops only when that object is removed from
 * the handler with removeCallbacks.
 */
package redraw;

import android.os.Handler;
import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView10;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView2;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView3;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView4;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView5;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView6;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView7;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView8;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView9;

/** Redraws a clock view once a second on the view's own handler; kind tells which clock view. */
public final class ClockRedrawTask implements Runnable {
    public final View view;
    public final int kind;

    public ClockRedrawTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.invalidate();
        // Posting again after invalidate puts the first redraw at the first call of run and later
        // ones about every 1000 ms. Because each delay starts after the previous run, handler
        // delays add up as drift.
        handler().postDelayed(this, 1000);
    }

    private Handler handler() {
        // kind must match the view's class, or the cast throws ClassCastException. 6 to 14 map to
        // the listed classes, e.g. 8 to TriangularClockView2, and any other kind, such as 15, maps
        // to TriangularClockView9.
        switch (kind) {
            case 6: return ((TriangularClockView) view).handler;
            case 7: return ((TriangularClockView10) view).handler;
            case 8: return ((TriangularClockView2) view).handler;
            case 9: return ((TriangularClockView3) view).handler;
            case 10: return ((TriangularClockView4) view).handler;
            case 11: return ((TriangularClockView5) view).handler;
            case 12: return ((TriangularClockView6) view).handler;
            case 13: return ((TriangularClockView7) view).handler;
            case 14: return ((TriangularClockView8) view).handler;
            default: return ((TriangularClockView9) view).handler;
        }
    }
}
