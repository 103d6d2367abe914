/*
 * Page-change listener that resizes a WrappedViewPager to the stored height of each newly selected
 * page.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.ui.widget.WrappedViewPager;

import java.util.ArrayList;

public final class PagerHeightAdjuster extends ViewPager.SimpleOnPageChangeListener {
    public final WrappedViewPager pager;

    public PagerHeightAdjuster(WrappedViewPager viewPager) {
        pager = viewPager;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is updated even when no height is stored for this position.
        pager.currentPage = position;
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        ArrayList<Integer> childHeights = pager.childHeights;
        try {
            // With fewer stored heights than the position, the pager keeps its current height.
            if (childHeights.size() > position) {
                int height = childHeights.get(position);
                layoutParams.height = height;
                pager.setLayoutParams(layoutParams);
                pager.invalidate();
            }
        } catch (Exception e) {
            // Failures are logged only when a context exists and crash reporting is enabled in the
            // app preferences.
            if (pager.getContext() != null && AppPreferences.getInstance(pager.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }
}
