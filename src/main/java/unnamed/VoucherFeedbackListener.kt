/*
 * Opens the booking feedback dialog when the widget reports an answer. It passes the booking salt,
 * hotel name and property type as arguments, and a result of 2 marks the feedback as negative.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.widget.AskFeedBackWidget

/**
 * The voucher's feedback widget answer (AskFeedBackWidget: 1 positive, 2 negative): opens the
 * feedback questions (BelmelioFeedbackDialog) for the booking, negative ones for a 2.
 */
class VoucherFeedbackListener(
    private val activity: BookingVoucherActivity,
    private val model: HotelAvailabilityModel
) : AskFeedBackWidget.FeedbackListener {
    override fun onResult(result: Int) {
        // No dialog is shown on a finishing or destroyed activity, so the answer is dropped then.
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = BelmelioFeedbackDialog()
        val args = Bundle()
        // Any result other than 2, such as 1, gives false.
        args.putBoolean("extra_is_negative_feedback", result == 2)
        args.putString("booking_salt", activity.bookingSalt)
        // A null booking puts null for both the name and the type.
        args.putString("Hotel name", model.mBooking?.mHotelName)
        args.putString("Property Type", model.mBooking?.mAccommodationType)
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "BelmelioFeedbackDialog")
    }
}
