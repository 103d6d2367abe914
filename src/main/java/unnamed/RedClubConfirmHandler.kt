package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The confirm answer of the Red Club membership purchase (see ConfirmResultHandler). */
class RedClubConfirmHandler(activity: BookingPayNowActivity) : ConfirmResultHandler(activity)
