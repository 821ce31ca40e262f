/*
 * When the consent form closes, calls Change_Language.updateAdVisibility with the stored activity
 * whatever formError holds, so a failed dismissal and a normal one act alike.
 */
package o1;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.Change_Language;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** consentGate callback of Change_Language: once consent is settled, shows or hides its native ad. */
public final class ChangeLanguageConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Change_Language activity;
    public final int kind;

    public ChangeLanguageConsentListener(Change_Language activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        Change_Language.updateAdVisibility(activity);
    }
}
