/*
 * Called through ConsentGate once the consent form closes or is not needed, it hands the language
 * screen to FirstSelect_Language.updateAdVisibility.
 */
package D1;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** consentGate callback of the first-run language screen: once consent is settled, shows or hides its native ad. */
public final class FirstLanguageConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final FirstSelect_Language activity;

    public FirstLanguageConsentListener(FirstSelect_Language activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // Runs the same way whether formError is null or set.
        FirstSelect_Language.updateAdVisibility(activity);
    }
}
