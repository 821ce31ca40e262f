// Stand-in for the AndroidX Activity back-dispatch lifecycle observer (short name kept): no back-invoked dispatcher to attach before API 33 here.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class h implements LifecycleEventObserver {
    public h(OnBackPressedDispatcher dispatcher, Object activity) {}

    @Override public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {}
}
