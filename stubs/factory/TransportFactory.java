// Stand-in for Android datatransport TransportBackend (short name kept): passes the event through.
package factory;

public class TransportFactory {
    public Object create(Object event) { return event; }
}
