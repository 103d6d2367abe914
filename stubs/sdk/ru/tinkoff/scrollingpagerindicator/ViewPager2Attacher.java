/*
 * Stand-in for ru.tinkoff.scroller:scrollingpagerindicator (ViewPager2Attacher), which is not
 * served: the indicator follows a ViewPager2, one dot a page.
 */
package ru.tinkoff.scrollingpagerindicator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Unlike the library, the count is read once, ignoring later adapter changes, and the dot jumps on
 * page selection, not during swipes.
 */
public class ViewPager2Attacher implements ScrollingPagerIndicator.PagerAttacher<ViewPager2> {
    private ViewPager2 pager;
    private ViewPager2.OnPageChangeCallback callback;

    @Override
    public void attachToPager(@NonNull ScrollingPagerIndicator indicator, @NonNull ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        this.pager = pager;
        indicator.setDotCount(adapter.getItemCount());
        indicator.setCurrentPosition(pager.getCurrentItem());
        callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }
        };
        pager.registerOnPageChangeCallback(callback);
    }

    @Override
    public void detachFromPager() {
        if (pager != null && callback != null) {
            pager.unregisterOnPageChangeCallback(callback);
        }
        pager = null;
        callback = null;
    }
}
