// Stand-in for a Play services internal (a connection result) used by copied library code in
// ScreenStateMonitor.
package connectionresults;

public final class ConnectionOutcome {
}
