// Stand-in for a Play services internal (connection failure callback) used by copied library code
// in ScreenStateMonitor.
package connectioncallbacks;

import connectionresults.ConnectionOutcome;

public interface ConnectionFailureListener {
    void onFailed(ConnectionOutcome result);
}
