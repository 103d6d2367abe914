package unnamed

/**
 * The date picker's host names. The dialog hands the picked dates to its host through StateSaver
 * (the screens that open it implement that one); this interface only holds BookingChangeListener.
 */
interface DatePickerListener {

    /** A host whose booking the picked dates change (KoolKostReviewBookingActivity). */
    interface BookingChangeListener
}
