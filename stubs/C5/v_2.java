// Stand-in for the Firebase library encoder of C5.e_2 (short name kept): writes nothing.
package C5;

import java.io.IOException;
import java.io.OutputStream;

public class v_2 {
    public static final v_2 a = new v_2();

    public void d(Object event, OutputStream out) throws IOException {}
}
