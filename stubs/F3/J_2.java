// Stand-in for a Play services basement internal (short name kept): a service connection that ConnectionTracker binds and unbinds without tracking.
package F3;

import android.content.ServiceConnection;

public abstract class J_2 implements ServiceConnection {
}
