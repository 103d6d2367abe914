package unnamed

import android.view.View
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking

/**
 * The taps of an AddArrivalPlanAdapter page that no dispatcher in the tree held (written from the
 * adapter and its sheet): 16 the "prev" arrow and 17 the "next" arrow page through the sheet's pager
 * (homepage source, several bookings); 1 the "set time" button sends the picked time. The picked
 * time is the hour picker's shown hour and the half hour of the minute picker on the adapter's
 * selectedDate (the checked date option), formatted by the adapter ("h:mm aa, dd MMM yyyy", the text
 * the booking shows as its arrival time); the adapter reports it, then the sheet submits it for the
 * booking (bookingId, else its master confirmation code) with the booking's meeting point.
 */
class ArrivalPlanClickListener(
    val kind: Int,
    val holder: AddArrivalPlanAdapter.AddArrivalPlanViewHolder?,
    val adapter: AddArrivalPlanAdapter,
    val booking: ArrivalDataBooking?
) : View.OnClickListener {

    constructor(adapter: AddArrivalPlanAdapter, kind: Int) : this(kind, null, adapter, null)

    override fun onClick(v: View?) {
        when (kind) {
            16 -> {
                val pager = adapter.dialogParent.binding?.pager ?: return
                if (pager.currentItem > 0) {
                    pager.currentItem = pager.currentItem - 1
                }
            }
            17 -> {
                val pager = adapter.dialogParent.binding?.pager ?: return
                if (pager.currentItem < adapter.itemCount - 1) {
                    pager.currentItem = pager.currentItem + 1
                }
            }
            else -> {
                val binding = holder?.binding ?: return
                val hours = binding.hourPicker.displayedValues
                val hour = hours?.getOrNull(binding.hourPicker.value)?.toIntOrNull() ?: binding.hourPicker.value
                val minute = adapter.minArr.getOrNull(binding.minutePicker.value)?.toIntOrNull() ?: 0
                val arrivalData = adapter.formatDefaultCalendarDate(hour, minute, adapter.selectedDate)
                adapter.trackClevertapEventForArrivalTimeSelected(booking)
                adapter.dialogParent.submitArrivalPlan(
                    arrivalData,
                    adapter.bookingId ?: booking?.masterConfirmationCode,
                    booking?.meetingPoint ?: ""
                )
            }
        }
    }
}
