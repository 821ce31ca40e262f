// Stand-in for the User Messaging Platform: consent is not required, so no form is available to show.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Never shows a form, unlike UMP when consent is required.
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required.")));
    }
}
