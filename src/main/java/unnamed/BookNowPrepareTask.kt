package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * Book now (BookNowClickAction): makes the detail page's booking session, just filled with the
 * shown hotel, the one the booking flow reads (BookingSessionHolder).
 */
class BookNowPrepareTask(val viewModel: HdSharedViewModel) : Function0<Unit> {
    override fun invoke() {
        BookingSessionHolder.getInstance()!!.bookingSessionModel = viewModel.bookingSession
    }
}
