/*
 * Relays a data-set change to the wrapped RtlPagerAdapter through its static
 * notifySuperDataSetChanged helper.
 */
package app.observer;

import android.database.DataSetObserver;

import app.rtl.RtlPagerAdapter;

public final class ForwardingDataSetObserver extends DataSetObserver {
    public final RtlPagerAdapter adapter;

    public ForwardingDataSetObserver(RtlPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // Only onChanged is relayed; onInvalidated keeps DataSetObserver's empty default.
        RtlPagerAdapter.notifySuperDataSetChanged(adapter);
    }
}
