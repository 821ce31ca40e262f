// Stand-in for Android datatransport SynchronizationGuard (short name kept): runs the section at once.
package store;

public class EventStore {
    public void runInTransaction(Runnable section) { section.run(); }
}
