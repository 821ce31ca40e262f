/*
 * Copies a spinner's selected text into the activity's date format (mode 0) or time format (any
 * other mode), then redraws the clock.
 */
package app.ads2;

import android.view.View;
import android.widget.AdapterView;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity3;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final OptionsClickListener owner;

    public SpinnerSelectionListener(OptionsClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void ignoreSelection(AdapterView<?> adapterView) {
    }

    private final void ignoreEmptySelection(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                OptionsClickListener owner = this.owner;
                // toString yields the format text, because OptionsClickListener fills these
                // spinners from string arrays. refreshClock runs after the field is set, so the
                // redraw sees the new format.
                owner.activity.dateFormat = adapterView.getItemAtPosition(position).toString();
                MainActivity3.refreshClock(this.owner.activity);
                return;
            default:
                OptionsClickListener owner2 = this.owner;
                owner2.activity.timeFormat = adapterView.getItemAtPosition(position).toString();
                MainActivity3.refreshClock(this.owner.activity);
                return;
        }
    }

    // android.widget.AdapterView.OnItemSelectedListener
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No mode reacts to an empty selection, so the stored formats stay as they were.
        switch (this.mode) {
            default:
                return;
        }
    }
}
