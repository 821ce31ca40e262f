// Stand-in for a Firebase Performance start-up hook (short name kept): does nothing.
package f5;

import android.content.Context;

public class d0_2 {
    public static Object e(Context context) { return null; }
}
