/*
 * Stand-in for ru.tinkoff.scroller:scrollingpagerindicator (ViewPagerAttacher), which is not
 * served: the indicator follows a ViewPager, one dot a page.
 */
package ru.tinkoff.scrollingpagerindicator;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library, getCount is read once, ignoring later adapter changes, and the dot jumps on
 * page selection, not during swipes.
 */
public class ViewPagerAttacher implements ScrollingPagerIndicator.PagerAttacher<ViewPager> {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;

    @Override
    public void attachToPager(@NonNull ScrollingPagerIndicator indicator, @NonNull ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        this.pager = pager;
        indicator.setDotCount(adapter.getCount());
        indicator.setCurrentPosition(pager.getCurrentItem());
        listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }
        };
        pager.addOnPageChangeListener(listener);
    }

    @Override
    public void detachFromPager() {
        if (pager != null && listener != null) {
            pager.removeOnPageChangeListener(listener);
        }
        pager = null;
        listener = null;
    }
}
