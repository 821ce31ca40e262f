// Stand-in for a UMP internal (the consent form's result callback) named by MultiWebViewClient kind 1.
package app.consent;

import com.google.android.ump.FormError;

public interface ConsentCallback {
    void deliverError(FormError error);
}
