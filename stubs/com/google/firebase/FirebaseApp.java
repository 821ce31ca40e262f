// Kept over firebase-common's FirebaseApp: that one starts only with Firebase options (google_app_id …) this project lacks.
// Stand-in for FirebaseApp: one default app whose components (Remote Config) are created on first use.
package com.google.firebase;

import android.content.Context;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        // Other types give null here; FirebaseApp looks them up among its registered components.
        return type == RemoteConfigComponent.class ? (T) remoteConfig : null;
    }
}
