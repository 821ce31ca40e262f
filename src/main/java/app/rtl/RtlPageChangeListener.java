/*
 * Sits between an RtlViewPager and a caller's page-change listener, rewriting the positions the
 * mirrored layout reports; scroll-state changes pass through unchanged.
 */
package app.rtl;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * Wraps a listener. Positions are converted back to logical order only when pager.isRtl() is true and
 * an adapter is present.
 */
public final class RtlPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPager.OnPageChangeListener listener;
    public final RtlViewPager pager;

    public RtlPageChangeListener(RtlViewPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.listener.onPageScrollStateChanged(i);
    }

    @Override
    public final void onPageSelected(int i) {
        RtlViewPager rtlViewPager = this.pager;
        PagerAdapter adapter = RtlViewPager.adapterOf(rtlViewPager);
        if (rtlViewPager.isRtl() && adapter != null) {
            // With 5 pages, view index 0 is reported as 4 and index 3 as 1.
            i = (adapter.getCount() - i) - 1;
        }
        this.listener.onPageSelected(i);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int offsetPixels) {
        RtlViewPager rtlViewPager = this.pager;
        int width = rtlViewPager.getWidth();
        PagerAdapter adapter = RtlViewPager.adapterOf(rtlViewPager);
        if (rtlViewPager.isRtl() && adapter != null) {
            // Translate the scroll reported by the mirrored layout back to logical positions
            int count = adapter.getCount();
            float pageWidth = width;
            // remaining starts as the unused share of the current page plus offsetPixels. The loop
            // then steps forward one page at a time, subtracting each page's width, until
            // remaining drops to zero or below or position reaches count. Example: width 1000,
            // five full-width pages, position 1 and offsetPixels 300 give remaining 300. One step
            // gives position 2 and remaining -700, so the listener gets position 5-2-1 = 2,
            // offsetPixels 700 and positionOffset 0.7.
            int remaining = (int) ((1.0F - adapter.getPageWidth(position)) * pageWidth) + offsetPixels;
            while (position < count && remaining > 0) {
                position++;
                remaining -= (int) (adapter.getPageWidth(position) * pageWidth);
            }
            position = count - position - 1;
            offsetPixels = -remaining;
            positionOffset = offsetPixels / (adapter.getPageWidth(position) * pageWidth);
        }
        this.listener.onPageScrolled(position, positionOffset, offsetPixels);
    }
}
