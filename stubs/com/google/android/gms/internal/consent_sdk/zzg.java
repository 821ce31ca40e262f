// Stand-in for a UMP internal (its exception carrying a FormError) named by MultiWebViewClient kind 1.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzg extends Exception {
    private final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, getMessage());
    }
}
