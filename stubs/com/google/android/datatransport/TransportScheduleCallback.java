// Stand-in for Android datatransport TransportScheduleCallback: told when an event was scheduled.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
