// Stand-in for a Firebase future (short name kept): i sets the result, j the failure.
package Y4;

public class h {
    public void i(Object result) {}

    public void j(Exception e) {}
}
