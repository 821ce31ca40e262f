package app.ads2;

import android.util.Log;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormLogger implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Logs field b of the form error. A null formError throws NullPointerException.
     */
    public void onConsentFormDismissed(FormError formError) {
        String str = Setting_Activity.themeChanged;
        Log.d("TAG", "onConsentFormDismissed: " + formError.getMessage());
    }
}
