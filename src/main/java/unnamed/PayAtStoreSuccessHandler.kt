package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The confirm answer of the pay-at-store order (see ConfirmResultHandler). */
class PayAtStoreSuccessHandler(activity: BookingPayNowActivity) : ConfirmResultHandler(activity)
