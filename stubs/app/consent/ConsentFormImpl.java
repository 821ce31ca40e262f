// Stand-in for a UMP internal (the consent form) named by MultiWebViewClient kind 1.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormImpl {
    public final AtomicReference<Object> pendingCallback = new AtomicReference<>();
}
