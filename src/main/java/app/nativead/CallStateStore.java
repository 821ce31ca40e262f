/*
 * Writes the given state string under one key in a private preferences file; each call overwrites
 * the last.
 */
package app.nativead;

import android.content.Context;

/** Keeps the last phone state, which the call-state receiver reads when the phone goes idle. */
public final class CallStateStore {
    private CallStateStore() {
    }

    public static void notifyCallState(Context context, String state) {
        // apply writes to disk in the background, so the call returns at once.
        context.getSharedPreferences("CallStatePrefs", Context.MODE_PRIVATE).edit().putString("callState", state).apply();
    }
}
