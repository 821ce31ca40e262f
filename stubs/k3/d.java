// Stand-in for a Google Mobile Ads internal (open-GMSG launch data) used by copied library code in AppHelper.
package k3;

import android.content.Intent;

public class d {
    public Intent h;
    public boolean j;
    public String b, c, d, e, f;
}
