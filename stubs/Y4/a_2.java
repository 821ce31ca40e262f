// Stand-in for Firebase's custom thread factory (short name kept): c priority, d strict mode policy.
package Y4;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
