// Stand-in for a Google Mobile Ads internal (a callback) used by copied library code in
// ScreenStateMonitor.
package dbcallbacks;

public interface ContextCallback {
}
