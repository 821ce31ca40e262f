// Stand-in for Firebase Performance's device cache (short name kept): its shared preferences.
package F5;

import android.content.SharedPreferences;

public class w_2 {
    public SharedPreferences a;
}
