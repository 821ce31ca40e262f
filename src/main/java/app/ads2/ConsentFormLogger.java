package app.ads2;

import android.util.Log;

import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity;
import I4.f_2;

public final class ConsentFormLogger {
    /**
     * Logs field b of the form error. A null formError throws NullPointerException.
     */
    public static void onConsentFormDismissed(f_2 formError) {
        String str = Setting_Activity.themeChanged;
        Log.d("TAG", "onConsentFormDismissed: " + formError.b);
    }
}
