// Stand-in for a Google Mobile Ads internal (remote ad service) used by copied library code in BannerAdListener.
package i3;

import android.os.RemoteException;

public interface I_2 {
    p0_2 m() throws RemoteException;
}
