package app.rtl;

import c1.f_2;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * Wraps a listener. Positions are converted back to logical order only when pager.A() is true and
 * an adapter is present.
 */
public final class RtlPageChangeListener implements f_2 {
    public final f_2 listener;
    public final RtlViewPager pager;

    public RtlPageChangeListener(RtlViewPager pager, f_2 listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public final void a(int i) {
        this.listener.a(i);
    }

    @Override
    public final void b(int i) {
        RtlViewPager rtlViewPager = this.pager;
        c1.a_2 adapter1 = RtlViewPager.z(rtlViewPager);
        if (rtlViewPager.A() && adapter1 != null) {
            // Mirrors the selected index, e.g. with 3 pages, 0 becomes 2.
            i = (adapter1.d() - i) - 1;
        }
        this.listener.b(i);
    }

    @Override
    public final void c(float positionOffset, int position, int offsetPixels) {
        RtlViewPager rtlViewPager = this.pager;
        int width = rtlViewPager.getWidth();
        c1.a_2 adapter1 = RtlViewPager.y(rtlViewPager);
        if (rtlViewPager.A() && adapter1 != null) {
            // Translate the scroll reported by the mirrored layout back to logical positions
            int count = adapter1.d();
            float pageWidth = width;
            // Starts from the hidden part of the current page plus the offset. The loop then steps
            // forward one page width at a time until that amount is used up.
            int remaining = (int) ((1.0F - adapter1.g(position)) * pageWidth) + offsetPixels;
            while (position < count && remaining > 0) {
                position++;
                remaining -= (int) (adapter1.g(position) * pageWidth);
            }
            // Mirrors the page where the walk stopped. The leftover becomes the negated pixel
            // offset.
            position = count - position - 1;
            offsetPixels = -remaining;
            positionOffset = offsetPixels / (adapter1.g(position) * pageWidth);
        }
        this.listener.c(positionOffset, position, offsetPixels);
    }
}
