// Stand-in for com.duolingo.open:rtl-viewpager (not served here): a plain ViewPager that reports
// right-to-left when its layout direction is RTL; it does not reverse pages itself.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PagerAdapter adapterOf(RtlViewPager pager) {
        return pager.getAdapter();
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
