// Stand-in for a Play services tasks completion source (short name kept): b sets the result, a the failure.
package e4;

public class g {
    public Object result;
    public Exception error;

    public void b(Object value) { result = value; }

    public void a(Exception e) { error = e; }
}
