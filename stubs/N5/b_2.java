// Stand-in for a Firebase library event (short name kept).
package N5;

public class b_2 {
    public Object a;
    public Object b;
}
