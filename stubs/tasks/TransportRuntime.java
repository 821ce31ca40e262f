// Stand-in for Android datatransport TransportRuntime/DefaultScheduler internals (short name kept): no backends.
package tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class TransportRuntime {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Map<String, Object> mBackendRegistry = new HashMap<>();
    public Object mScheduler;
}
