package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.ui.activity.NewRateBookingActivity

// The rest of RateBookingPageChangeListener.onPageSelected, moved verbatim (left out, not
// compiled): RatePageSelectedAction exists nowhere in the tree and nothing says what it did on the
// view model's UI thread for the selected page; the page change itself (handlePageChange) stays.

class RateBookingPageChangeListenerUnreached(
    private val activity: NewRateBookingActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val model = activity.rateBookingViewModel()
        model.doOnUI(RatePageSelectedAction(position, model))
    }
}
