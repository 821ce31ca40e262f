package app.rtl;

import app.observer.ForwardingDataSetObserver;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * Wraps another adapter. While pager.isRtl() is true, positions are mirrored as count - i - 1. With 5
 * pages, 0↔4 and 1↔3, and 2 stays. Calls without a position pass straight through.
 */
public final class RtlPagerAdapter extends PagerAdapter {
    public final RtlViewPager pager;
    public final PagerAdapter adapter;

    public RtlPagerAdapter(RtlViewPager pager, PagerAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;
        // Registers a ForwardingDataSetObserver that holds this wrapper on the inner adapter.
        adapter.registerDataSetObserver(new ForwardingDataSetObserver(this));
    }

    // Lets code outside this class reach the superclass implementation of notifyDataSetChanged()
    public static void notifySuperDataSetChanged(RtlPagerAdapter rtlAdapter) {
        rtlAdapter.superNotifyDataSetChanged();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The count is read from adapter.getCount() on every call, so a size change takes effect at once.
        adapter.destroyItem(viewGroup, pager.isRtl() ? adapter.getCount() - i - 1 : i, obj);
    }

    @Override
    public final void finishUpdate(View view) {
        adapter.finishUpdate(view);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        adapter.finishUpdate(viewGroup);
    }

    @Override
    public final int getCount() {
        return adapter.getCount();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // For example, with 4 pages in mirrored mode, inner index 0 becomes 3 and index 3 becomes
        // 0.
        int position = adapter.getItemPosition(obj);
        // In right-to-left mode the index is mirrored; both special values collapse to POSITION_NONE
        return pager.isRtl() ? ((position != POSITION_UNCHANGED && position != POSITION_NONE) ? (adapter.getCount() - position) - 1 : POSITION_NONE) : position;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        boolean rtl = pager.isRtl();
        return adapter.getPageTitle(rtl ? adapter.getCount() - i - 1 : i);
    }

    @Override
    public final float getPageWidth(int i) {
        boolean rtl = pager.isRtl();
        return adapter.getPageWidth(rtl ? adapter.getCount() - i - 1 : i);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        boolean rtl = pager.isRtl();
        return adapter.instantiateItem(viewGroup, rtl ? adapter.getCount() - i - 1 : i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return adapter.isViewFromObject(view, obj);
    }

    @Override
    public final void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        adapter.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public final void setPrimaryItem(View view, int i, Object obj) {
        boolean rtl = pager.isRtl();
        adapter.setPrimaryItem(view, rtl ? adapter.getCount() - i - 1 : i, obj);
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        boolean rtl = pager.isRtl();
        adapter.setPrimaryItem(viewGroup, rtl ? adapter.getCount() - i - 1 : i, obj);
    }

    @Override
    public final void startUpdate(View view) {
        adapter.startUpdate(view);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        adapter.startUpdate(viewGroup);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.unregisterDataSetObserver(dataSetObserver);
    }

    private void superNotifyDataSetChanged() {
        // super.notifyDataSetChanged() skips this class's override of notifyDataSetChanged(), which only forwards to the inner adapter.
        super.notifyDataSetChanged();
    }
}
