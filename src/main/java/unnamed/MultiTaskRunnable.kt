/*
 * Runs a deferred UI task chosen by an integer code. Code 5 toggles an add-on filter on the hotel
 * list and reapplies the filters. Any other code fills a no-show message template from booking
 * details and shows it on the check-in nudge screen. The three untyped slots are cast to concrete
 * types per branch, so callers must pass objects in the order that branch expects.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity

/**
 * Runnable that runs one of several deferred tasks, selected by [taskType],
 * on the objects it was created with.
 */
class MultiTaskRunnable(
    val taskType: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : Runnable {

    override fun run() {
        when (taskType) {
            5 -> {
                val view = primary as View
                val session = secondary as String
                val holder = tertiary as HotelListActivity
                // The view's selected state doubles as the toggle: a selected view is deselected
                // and its key removed from the add-on filter set, otherwise it is selected and the
                // key added.
                if (view.isSelected) {
                    view.isSelected = false
                    holder.getViewModel().sortFilterModel
                        .mSelectedAddOnFilters
                        .remove(session)
                } else {
                    view.isSelected = true
                    holder.getViewModel().sortFilterModel
                        .mSelectedAddOnFilters
                        .add(session)
                }
                // The count is recomputed after the set changes, so the model passed to
                // onFilterApplied already reflects the toggle.
                holder.getViewModel().sortFilterModel.updateFilterCount()
                holder.onFilterApplied(true, false, holder.getViewModel().sortFilterModel)
            }

            else -> {
                // A shared mutable reference holds the template, and each fill step writes its
                // partial result back into it.
                val noShowText = primary as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val bookingDetail = secondary as BookingDetailModel?
                val handler = tertiary as AlreadyCheckinNudgeActivity

                // Each "###" placeholder is filled from the booking: hotel name, check-in date, booking id.
                val hotelName = bookingDetail?.mBooking?.mHotelName
                noShowText.element = if (hotelName != null) {
                    (noShowText.element as String).replaceFirst("###", hotelName, false)
                } else {
                    null
                }

                handler.hotelName = (bookingDetail?.mBooking?.mHotelName).toString()

                val checkInDate = bookingDetail?.mBooking?.mCheckInDate
                // This fills the first remaining "###", which is the template's second one. For
                // example, "### on ### (###)" becomes "Inn on ### (###)", then "Inn on D (###)".
                val withCheckInDate = if (checkInDate != null) {
                    (noShowText.element as String).replaceFirst("###", checkInDate, false)
                } else {
                    null
                }
                noShowText.element = withCheckInDate

                val bookingId = bookingDetail?.mBooking?.mBookingId
                // Reads the local withCheckInDate rather than re-reading the reference.
                val message = if (bookingId != null) {
                    (withCheckInDate as String).replaceFirst("###", bookingId, false)
                } else {
                    null
                }
                noShowText.element = message

                handler.binding.subTitleTV.text = message
            }
        }
    }

    /**
     * Builds the code-5 form, putting the session string second and the activity third to match
     * the casts in run.
     */
    constructor(view: View, holder: HotelListActivity, session: String) : this(5, view, session, holder)
}
