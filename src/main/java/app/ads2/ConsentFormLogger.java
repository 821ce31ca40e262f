package app.ads2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormLogger implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Logs the form error's message. A null formError throws NullPointerException.
     */
    public void onConsentFormDismissed(FormError formError) {
        Log.d("TAG", "onConsentFormDismissed: " + formError.getMessage());
    }
}
