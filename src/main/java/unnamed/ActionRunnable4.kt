package unnamed

import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity

/**
 * Runs the action chosen by kind, casting arg1 to arg3 to the types that branch expects. A wrong
 * type throws ClassCastException (kinds 0 to 6, library code, are kept apart in ActionRunnable4Lib).
 */
class ActionRunnable4(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val arrivalTimeLbl = arg1 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val bookingDetailModel = arg2 as BookingDetailModel?
                val activity = arg3 as ArrivalTimeNudgeActivity
                val requestCode = ArrivalTimeNudgeActivity.requestCode

                // Put the hotel name into the "###" placeholder of the label
                val hotelName = bookingDetailModel?.mBooking?.mHotelName
                // Without a booking or hotel name the label value becomes null rather than keeping
                // its template text.
                arrivalTimeLbl.element = if (hotelName != null) {
                    (arrivalTimeLbl.element as String).replace("###", hotelName, ignoreCase = false)
                } else {
                    null
                }

                // toString() on a null name stores the text "null", not null.
                activity.pendingReferralCode = bookingDetailModel?.mBooking?.mHotelName.toString()
                activity.binding.emptyText.setText(arrivalTimeLbl.element as CharSequence?)
            }
        }
    }
}
