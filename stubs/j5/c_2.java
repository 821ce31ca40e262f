// Stand-in for Firebase's forced datatransport sender (short name kept): h the transport.
package j5;

public class c_2 {
    public Object h;
}
