// Stand-in for Firebase components OptionalProvider (short name kept): a pending handler, b the provider.
package X4;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class m_2 {
    public static final Provider<Object> d = () -> null;
    public Deferred.DeferredHandler<Object> a;
    public Provider<Object> b = d;
}
