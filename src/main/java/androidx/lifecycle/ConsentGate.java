/*
 * Runs the User Messaging Platform consent form when one is needed and calls onDone once consent
 * is settled. observe simply forwards to load.
 */
package androidx.lifecycle;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

/** Consent gate for ads: shows the consent form when one is required, then calls back. */
public final class ConsentGate {
    public void load(Activity activity, ConsentForm.OnConsentFormDismissedListener onDone) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDone);
    }

    public void observe(Activity activity, ConsentForm.OnConsentFormDismissedListener onDone) {
        load(activity, onDone);
    }
}
