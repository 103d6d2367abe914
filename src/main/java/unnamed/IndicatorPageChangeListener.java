/*
 * Forwards ViewPager scroll events to a ScrollingPagerIndicator, clamping the offset into 0..1. An
 * idle flag, updated on scroll-state changes, lets page selection resync the indicator only while
 * the pager is not scrolling.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implementation of {@link ViewPager.OnPageChangeListener}, which passes events into
 * {@link ScrollingPagerIndicator}
 */
public final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PagerHolder2 pagerHolder;
    public final ScrollingPagerIndicator indicator;
    public boolean idle;

    public IndicatorPageChangeListener(PagerHolder2 pagerHolder, ScrollingPagerIndicator indicator) {
        this.pagerHolder = pagerHolder;
        this.indicator = indicator;
        this.idle = true;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Clamps the offset, so 1.3 becomes 1 and -0.2 becomes 0.
        float offset = positionOffset;
        if (offset < 0f) {
            offset = 0f;
        } else if (offset > 1f) {
            offset = 1f;
        }
        indicator.onPageScrolling(position, offset);
    }

    @Override
    public final void onPageSelected(int position) {
        // Ignored during a drag or settle. Only when idle are the dot count and position reloaded
        // from the adapter and the pager.
        if (!idle) return;

        final int count = pagerHolder.adapter.getCount();
        indicator.setDotCount(count);
        indicator.setCurrentPosition(pagerHolder.viewPager.getCurrentItem());
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 0 is the idle scroll state
        this.idle = state == 0;
    }
}
