// Stand-in for Android datatransport TransportRuntime (short name kept): d its uploader, which uploads nothing.
package R2;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();
    public final Uploader d = new Uploader();

    public static s_2 a() { return INSTANCE; }

    public static class Uploader {
        public void a(Object transportContext, int attempt) {}
    }
}
