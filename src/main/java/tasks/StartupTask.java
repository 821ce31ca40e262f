/*
 * Copies remote config values into local preferences once a fetch finishes, so screens can read
 * them without the config. Each value lands in its own preferences file named after its key, under
 * that same key, e.g. Is_Splash_Inter in the file Is_Splash_Inter.
 */
package tasks;

import android.content.Context;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Runs when the remote config fetch completes: activates it and stores each flag the screens read
 * in a preferences file of the same name as its key. A key the config does not hold keeps the
 * app's default.
 */
public final class StartupTask implements OnCompleteListener<Void> {
    /**
     * Each row is {key, default}. Order does not matter, since every key is written on its own.
     */
    static final String[][] FLAGS = {
            {"Is_Splash_Inter", "true"},
            {"Is_Lang_Screen", "true"},
            {"Is_Language_NativeBig", "true"},
            {"Is_CallerNative", "true"},
            {AppHelpers.ADS_STATUS, "on"},
            {"Privacy_Policy", ""},
    };

    public final Context app;
    public final int kind;

    public StartupTask(Context app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        FirebaseRemoteConfig config = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        // Only a successful fetch is activated. After a failure the loop still writes whatever
        // values the config returns.
        if (task.isSuccessful()) config.activate();
        for (String[] flag : FLAGS) {
            String value = config.getString(flag[0]);
            app.getSharedPreferences(flag[0], Context.MODE_PRIVATE).edit()
                    .putString(flag[0], value.isEmpty() ? flag[1] : value).apply();
        }
    }
}
