package setup;

import android.content.Context;

/**
 * Multidex install. From API 21 the runtime loads every dex file of the app itself, and the app
 * needs API 24, so there is nothing left to install.
 */
public final class AppInstaller {
    public static void install(Context context) {}
}
