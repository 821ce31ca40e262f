/*
 * Click listener whose kind picks the action: kind 0 sends a back press to an AnalogClockActivity
 * target, and any other kind dismisses a ColorPickerDialog target. A target of the wrong type
 * throws ClassCastException on click.
 */
package app.ads2;

import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AnalogClockActivity;
import dialogs.ColorPickerDialog;

public final class BackOrDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackOrDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AnalogClockActivity) target).onBackPressed();
                return;
            default:
                ((ColorPickerDialog) target).dismiss();
                return;
        }
    }
}
