// Stand-in for Android datatransport's persist-and-schedule section (short name kept): stores nothing.
package app.alarmclock.timers;

public class ScheduleTask implements Runnable {
    public ScheduleTask(Object runtime, Object context, Object event, int kind) {}

    @Override
    public void run() {}
}
