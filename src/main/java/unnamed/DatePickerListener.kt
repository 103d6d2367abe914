package unnamed

import android.os.Bundle

/**
 * A host of DatePickerBottomSheetDialog that takes the picked dates back: the booking summary's
 * picker hands the dialog's state over when a range is picked (DatePickerDateListener).
 */
interface DatePickerListener {
    fun saveState(state: Bundle)

    /** A host whose booking the picked dates change (KoolKostReviewBookingActivity). */
    interface BookingChangeListener
}
