// Stand-in for androidx.databinding:databinding-runtime (not served here): the mapper base, with
// only the member the app's generated mapper overrides.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
