// Stand-in for Android datatransport TransportContext (short name kept).
package event;

public class TransportContext {
    public String backendName;
}
