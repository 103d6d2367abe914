/*
 * Drives the rate booking screen's bottom bar and footer from ViewPager2 events, reading and
 * writing scroll state kept on NewRateBookingActivity. Each page selection is forwarded to the
 * activity and to the view model as a RatePageSelectedAction. Scrolling on the last page reveals
 * the bottom offer, and the idle state decides bar and footer visibility.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.ui.activity.NewRateBookingActivity

class RateBookingPageChangeListener(
    private val activity: NewRateBookingActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.handlePageChange(position)
        val model = activity.rateBookingViewModel()
        model.doOnUI(RatePageSelectedAction(position, model))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val adapterCount = activity.lastPosition()
        // On the last page the first callback only counts, and the next one shows the bar and
        // offer and sets isScrollHandled. Example: with lastPosition 5 and position 4, scrollCount
        // goes from 0 to 1, then the second call shows the bar. Any callback that fails this test
        // resets both fields.
        if (adapterCount != null && position == adapterCount - 1 && positionOffset.toInt() == 0 && !activity.isScrollHandled) {
            if (activity.scrollCount != 0) {
                activity.isScrollHandled = true
                activity.binding.bottomBar.visibility = View.VISIBLE
                activity.showBottomBarOffer()
            }
            activity.scrollCount++
        } else {
            activity.scrollCount = 0
            activity.isScrollHandled = false
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            val index = activity.currentPageOffset()
            if (index == 0) {
                if (!activity.isScrollHandled) {
                    // INVISIBLE hides the bar but keeps its layout space, and a bar already
                    // revealed by the last-page scroll stays visible.
                    activity.binding.bottomBar.visibility = View.INVISIBLE
                }
            } else if (index > 0) {
                activity.binding.bottomBar.visibility = View.VISIBLE
                val adapterCount = activity.lastPosition()
                // The footer is shown on every page but the last, or on any page when the count is
                // null.
                if (adapterCount == null || index != adapterCount - 1) {
                    activity.binding.footer.visibility = View.VISIBLE
                }
            }
            // Runs for every idle state, including a negative index that changed no views.
            activity.handlePageChange(index)
        }
    }
}
