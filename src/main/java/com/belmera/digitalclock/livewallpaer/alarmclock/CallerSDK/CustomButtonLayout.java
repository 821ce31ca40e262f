/*
 * Inflates the incoming_call_buttons layout into this RelativeLayout and gives each of its three
 * button containers its own ButtonClickListener, passing indexes 0, 1 and 2 so a single listener
 * class can tell them apart.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK;

import app.caller.ButtonClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;

public class CustomButtonLayout extends RelativeLayout {

    /**
     * This two-argument constructor is the one used when the view is declared in XML; the three
     * ids must exist in the inflated layout, or findViewById returns null and setOnClickListener
     * throws.
     */
    public CustomButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate the custom layout
        LayoutInflater.from(context).inflate(R.layout.incoming_call_buttons, this, true);

        LinearLayout yesButton = findViewById(R.id.yes_button);
        LinearLayout yesButton1 = findViewById(R.id.yes_button1);
        LinearLayout noButton = findViewById(R.id.no_button);

        // Set up OnClickListeners
        yesButton.setOnClickListener(new ButtonClickListener(context, 0));
        yesButton1.setOnClickListener(new ButtonClickListener(context, 1));
        noButton.setOnClickListener(new ButtonClickListener(context, 2));
    }
}
