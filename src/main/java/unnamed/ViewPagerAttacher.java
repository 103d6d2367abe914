/*
 * Connects a scrolling pager indicator to a ViewPager. vZAIUmffYj sets the indicator's dot count
 * from the adapter, sets its current position, and registers an adapter observer and a page-change
 * listener; yUlEn2vg80 removes both. Detaching uses the fields that attaching sets, so it must
 * come after a successful attach.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ViewPagerAttacher extends ru.tinkoff.scrollingpagerindicator.yUlEn2vg80 {

    public PagerAdapter adapter;
    public ViewPager viewPager;
    public DataSetObserverAdapter dataSetObserver;
    public IndicatorPageChangeListener pageChangeListener;

    @Override
    public void vZAIUmffYj(@NonNull ScrollingPagerIndicator indicator, @NonNull Object pager) {
        ViewPager viewPager = (ViewPager) pager;
        adapter = viewPager.getAdapter();
        // A pager without an adapter throws IllegalStateException before any field other than
        // adapter changes.
        if (adapter != null) {
            this.viewPager = viewPager;

            indicator.setDotCount(adapter.getCount());
            indicator.setCurrentPosition(this.viewPager.getCurrentItem());

            dataSetObserver = new DataSetObserverAdapter(indicator);
            adapter.registerDataSetObserver(dataSetObserver);

            pageChangeListener = new IndicatorPageChangeListener(this, indicator);
            viewPager.addOnPageChangeListener(pageChangeListener);
        } else {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
    }

    @Override
    public void yUlEn2vg80() {
        // The same observer and listener objects that were registered must be removed, which is
        // why attaching keeps them in fields.
        adapter.unregisterDataSetObserver(dataSetObserver);
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }
}
