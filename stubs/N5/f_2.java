// Stand-in for a Firebase library event manager (short name kept): handles nothing.
package N5;

public class f_2 {
    public void d(Object a, Object b) {}
}
