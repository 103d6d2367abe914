package unnamed

import android.widget.RadioGroup

import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking

/**
 * A null booking sets the adapter's selectedDate to null, whichever option is checked.
 */
class TimeToggleListener(
    val booking: ArrivalDataBooking?,
    val holder: AddArrivalPlanAdapter.AddArrivalPlanViewHolder,
    val adapter: AddArrivalPlanAdapter
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        // The "coming" option selects the booking's start date, any other option its end date
        if (checkedId == holder.binding.coming.id) {
            adapter.selectedDate = booking?.startDate
        } else {
            adapter.selectedDate = booking?.endDate
        }
    }
}
