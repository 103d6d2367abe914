package unnamed

import android.view.View
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking

/**
 * The tap of an AddArrivalPlanAdapter page that no dispatcher in the tree held (written from the
 * adapter and its sheet; the page arrows are ClickDispatcher5 17 and ClickDispatcher6 16): 1 the
 * "set time" button sends the picked time. The picked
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

    override fun onClick(v: View?) {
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
