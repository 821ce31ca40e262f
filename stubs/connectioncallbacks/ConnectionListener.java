// Stand-in for a Play services internal (client connection callbacks) used by copied library code
// in ScreenStateMonitor.
package connectioncallbacks;

public interface ConnectionListener {
    void onConnected();

    void onSuspended(int cause);
}
