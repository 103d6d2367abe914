/*
 * Keeps the options and minute picker of one arrival-plan row in step with its hour picker. On
 * each hour change it checks one of two options by comparing the hour with outer.hourArr. It then
 * parses the booking's start and end times to minutes and locks the minute picker at 0 when the
 * hour is at the picker's minimum with no start time, or at its maximum with no end time.
 */
package unnamed

import android.widget.NumberPicker
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking

class BookingPickerValueListener(private val booking: ArrivalDataBooking?, private val holder: AddArrivalPlanAdapter.AddArrivalPlanViewHolder,
                                 private val outer : AddArrivalPlanAdapter) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val currentHourPicker = newVal
        holder.binding.run {
            // Hours at or above outer.hourArr check the first option; lower hours check the
            // second.
            if (currentHourPicker >= outer.hourArr) {
                firstOption.isChecked = true
            } else {
                secondOption.isChecked = true
            }
        }


        // A null booking passes null to parseMinutes, and any result of 0 or less counts as no
        // time set.
        val startTime = DateUtils.parseMinutes(booking?.startTime)
        val endTime = DateUtils.parseMinutes(booking?.endTime)

        val mHasStartTime = startTime > 0
        val mHasEndTime = endTime > 0

        // The minimum check is tested first, so if minValue equals maxValue only the start time
        // matters. The else branch re-enables minutes when the hour leaves an edge, but the value
        // that was reset to 0 is not restored.
        if (currentHourPicker == holder.binding.hourPicker.minValue && !mHasStartTime) {
            holder.binding.minutePicker.apply {
                value = 0
                isEnabled = false
            }
        } else if (currentHourPicker == holder.binding.hourPicker.maxValue && !mHasEndTime) {
            holder.binding.minutePicker.apply {
                value = 0
                isEnabled = false
            }
        } else {
            holder.binding.minutePicker.isEnabled = true
        }
    }
}
