// Stand-in for Firebase Performance's TraceMetric builder (short name kept).
package P5;

import com.google.firebase.perf.v1.TraceMetric;

public class y_2 {
    public Object build() { return new TraceMetric(); }
}
