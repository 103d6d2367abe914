package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The confirm answer of the booking payment (see ConfirmResultHandler). */
class BookingResultHandler(activity: BookingPayNowActivity) : ConfirmResultHandler(activity)
