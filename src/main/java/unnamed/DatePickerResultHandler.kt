/*
 * Handles a hotel availability result for the date picker sheet. An error hides the spinner and
 * shows the error text in an HTML dialog. A success hides the spinner and, if the booking reports
 * pay-later availability, builds an intent for the review-booking screen and starts it for a
 * result. The intent carries the hotel, the payment options, the extend flag, a room type with one
 * rate plan, the source and the hotel name. Any other state, such as loading, shows the spinner.
 */
package unnamed

import android.content.Intent
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog

class DatePickerResultHandler(private val datePickerDialog: DatePickerBottomSheetDialog) :
    Function1<Resource<HotelAvailabilityModel?>, Unit> {
    override fun invoke(result: Resource<HotelAvailabilityModel?>) {
        when (result) {
            is Resource.Error -> {
                datePickerDialog.binding?.progressBarCircular?.let {
                    it.setVisible(false)
                }
                UiUtils.showHtmlDialogWithFlag(
                    datePickerDialog.context,
                    result.error.error,
                    ListenerDelegate(datePickerDialog, 21),
                    false
                )
            }

            is Resource.Success -> {
                datePickerDialog.binding?.progressBarCircular?.let {
                    it.setVisible(false)
                }
                val hotelAvailabilityModel = result.data
                if (hotelAvailabilityModel != null) {
                    // Navigation depends on this flag. A null model, booking or flag leaves the
                    // sheet open with nothing more shown.
                    val pahAvailability = hotelAvailabilityModel.mBooking?.mIsPayLaterAvailable

                    if (pahAvailability != null) {
                        val intent = Intent(
                            datePickerDialog.activity,
                            KoolKostReviewBookingActivity::class.java
                        )
                        intent.putExtra("extra_hotel_data", hotelAvailabilityModel)
                        intent.putExtra("extra_pah_availability", pahAvailability)
                        intent.putExtra(
                            "extra_pay_now_availability",
                            hotelAvailabilityModel.mBooking.mHasPayNowButton
                        )
                        intent.putExtra(
                            "Extend Booking",
                            datePickerDialog.isExtendBooking
                        )
                        // The review screen gets a room type rebuilt from the booking's sale room,
                        // code and name. Its rate plan list holds only the booking's rate plan
                        // code.
                        val type = RoomPriceModel.RoomType()
                        type.mSaleRoom = hotelAvailabilityModel.mBooking.mSaleRoom
                        type.mRoomCode = hotelAvailabilityModel.mBooking.mRoomCode
                        type.mRoomName = hotelAvailabilityModel.mBooking.mRoomType
                        val ratePlan = RatePlan()
                        ratePlan.ratePlanCode = hotelAvailabilityModel.mBooking.mRatePlanCode
                        val ratePlans = ArrayList<RatePlan>()
                        ratePlans.add(ratePlan)
                        type.mRatePlans = ratePlans
                        intent.putExtra("extra_room_type_complete", type)
                        // A given source goes under both keys. Without one, only key-source is
                        // set, to the hotel-detail string.
                        if (datePickerDialog.source != null) {
                            intent.putExtra("key-source", datePickerDialog.source)
                            intent.putExtra("funnel_source", datePickerDialog.source)
                        } else {
                            intent.putExtra(
                                "key-source", datePickerDialog.getString(R.string.hotel_detail)
                            )
                        }
                        // The !! throws if bookingModel is null at this point.
                        intent.putExtra(
                            "property_actual_name",
                            datePickerDialog.bookingModel!!.hotelName
                        )
                        // 24 is the request code that the sheet's result callback receives back.
                        datePickerDialog.startActivityForResult(intent, 24)
                    }
                }
            }

            else -> {
                datePickerDialog.binding?.progressBarCircular?.let {
                    it.setVisible(true)
                }
            }
        }
    }

}
