package app.rtl;

import app.observer.ForwardingDataSetObserver;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * Wraps another adapter. While pager.A() is true, positions are mirrored as count - i - 1. With 5
 * pages, 0↔4 and 1↔3, and 2 stays. Calls without a position pass straight through.
 */
public final class RtlPagerAdapter extends c1.a_2 {
    public final RtlViewPager pager;
    public final c1.a_2 adapter;

    public RtlPagerAdapter(RtlViewPager pager, c1.a_2 adapter) {
        this.pager = pager;
        this.adapter = adapter;
        // Registers a ForwardingDataSetObserver that holds this wrapper on the inner adapter.
        adapter.k(new ForwardingDataSetObserver(this));
    }

    // Lets code outside this class reach the superclass implementation of j()
    public static void callSuperJ(RtlPagerAdapter rtlAdapter) {
        rtlAdapter.superJ();
    }

    @Override
    public final void a(ViewGroup viewGroup, int i, Object obj) {
        // The count is read from adapter.d() on every call, so a size change takes effect at once.
        adapter.a(viewGroup, pager.A() ? adapter.d() - i - 1 : i, obj);
    }

    @Override
    public final void b(View view) {
        adapter.b(view);
    }

    @Override
    public final void c(ViewGroup viewGroup) {
        adapter.c(viewGroup);
    }

    @Override
    public final int d() {
        return adapter.d();
    }

    @Override
    public final int e(Object obj) {
        // For example, with 4 pages in mirrored mode, inner index 0 becomes 3 and index 3 becomes
        // 0.
        int e8 = adapter.e(obj);
        // In right-to-left mode the index is mirrored; both special values collapse to -2
        return pager.A() ? ((e8 != -1 && e8 != -2) ? (adapter.d() - e8) - 1 : -2) : e8;
    }

    @Override
    public final CharSequence f(int i) {
        boolean rtl = pager.A();
        return adapter.f(rtl ? adapter.d() - i - 1 : i);
    }

    @Override
    public final float g(int i) {
        boolean rtl = pager.A();
        return adapter.g(rtl ? adapter.d() - i - 1 : i);
    }

    @Override
    public final Object h(ViewGroup viewGroup, int i) {
        boolean rtl = pager.A();
        return adapter.h(viewGroup, rtl ? adapter.d() - i - 1 : i);
    }

    @Override
    public final boolean i(View view, Object obj) {
        return adapter.i(view, obj);
    }

    @Override
    public final void j() {
        adapter.j();
    }

    @Override
    public final void k(DataSetObserver dataSetObserver) {
        adapter.k(dataSetObserver);
    }

    @Override
    public final void l(Parcelable parcelable, ClassLoader classLoader) {
        adapter.l(parcelable, classLoader);
    }

    @Override
    public final Parcelable m() {
        return adapter.m();
    }

    @Override
    public final void n(int i, View view, Object obj) {
        boolean rtl = pager.A();
        adapter.n(rtl ? adapter.d() - i - 1 : i, view, obj);
    }

    @Override
    public final void o(ViewGroup viewGroup, int i, Object obj) {
        boolean rtl = pager.A();
        adapter.o(viewGroup, rtl ? adapter.d() - i - 1 : i, obj);
    }

    @Override
    public final void p(View view) {
        adapter.p(view);
    }

    @Override
    public final void q(ViewGroup viewGroup) {
        adapter.q(viewGroup);
    }

    @Override
    public final void r(DataSetObserver dataSetObserver) {
        adapter.r(dataSetObserver);
    }

    private void superJ() {
        // super.j() skips this class's override of j(), which only forwards to the inner adapter.
        super.j();
    }
}
