// Stand-in for a library's future holder (short name kept).
package D1;

public class c_2 {
    public Object a;
}
