// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (its background executor).
package app.adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
