// Stand-in for a Google Mobile Ads internal used by copied library code in RestoreHolder (the activity tracker).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class K5_2 implements Application.ActivityLifecycleCallbacks {
    public final Object c = new Object();
    public final List<L5_2> f = new ArrayList<>();
    public Activity a;
    public Application b;
    public long j;
    public boolean i;

    public void a(Activity activity) {
        synchronized (c) {
            a = activity;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) { a(activity); }
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
