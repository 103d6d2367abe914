package unnamed

import com.belmelio.app.bl.framework.vm.RateBookingViewModel

/**
 * The rating pager's selected page (RateBookingPageChangeListener), run on the UI thread: the view
 * model keeps it as its current page.
 */
class RatePageSelectedAction(private val position: Int, private val model: RateBookingViewModel) : Function0<Unit> {
    override fun invoke() {
        model.currentPage = position
    }
}
