// Stand-in for Firebase Performance's transport manager: logs nothing.
package P5;

import com.google.firebase.perf.v1.TraceMetric;

public class TransportManager {
    public void c(TraceMetric metric, g state) {}
}
