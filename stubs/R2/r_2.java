// Stand-in for Android datatransport TransportImpl (short name kept): a its context.
package R2;

public class r_2 {
    public TransportContext a = new TransportContext();

    public static class TransportContext {
        public Object b(com.google.android.datatransport.Priority priority) { return this; }
    }
}
