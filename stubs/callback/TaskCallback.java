// Stand-in for Android datatransport TransportScheduleCallback (short name kept).
package callback;

public interface TaskCallback {
    void onResult(Exception error);
}
