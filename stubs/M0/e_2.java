// Stand-in for a library's delayed start-up task (short name kept): does nothing.
package M0;

import android.content.Context;

public class e_2 implements Runnable {
    public e_2(Context context, int kind) {}

    @Override public void run() {}
}
