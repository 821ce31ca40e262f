// Stand-in for androidx.databinding:databinding-adapters (not served here): its mapper, which maps
// no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
