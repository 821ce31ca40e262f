// Stand-in for Firebase components LazySet (short name kept): a pending providers, b the values once resolved.
package X4;

import com.google.firebase.inject.Provider;
import java.util.Collection;
import java.util.HashSet;

public class l_2 {
    public Collection<Provider<Object>> a = new HashSet<>();
    public Collection<Object> b;
}
