// Stand-in for a Google Mobile Ads internal (an ad shown in a WebView) named by MultiWebViewClient kind 3; nothing creates it.
package app.adweb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.zzaxe;

public final class AdWebHost {
    public Listener adListener;
    public UriProcessor uriProcessor;
    public Context context;

    public String baseUrl() {
        return "";
    }

    public void resize(int height) {
    }

    public interface Listener {
        void onError(Object error) throws RemoteException;
        void onErrorCode(int code) throws RemoteException;
        void onResized() throws RemoteException;
        void onClicked() throws RemoteException;
        void onLeavingApp() throws RemoteException;
    }

    public interface UriProcessor {
        Uri processUri(Uri uri, Context context, View view, Activity activity) throws zzaxe;
    }
}
