package F3;

import android.content.ServiceConnection;

/** A service connection that ConnectionTracker binds and unbinds without tracking. */
public abstract class J_2 implements ServiceConnection {
}
