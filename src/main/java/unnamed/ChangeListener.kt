/*
 * Reacts to LiveData changes in one of two ways, chosen by caseId, casting receiver and payload to
 * the types that case expects. Case 0 handles an availability lookup for an abandoned booking in
 * KKInAppDialogActivity. It copies the saved booking details into the fresh result, clears the
 * stored incomplete booking, and opens either the review screen or the booking summary. Any other
 * caseId handles a banner-status resource for SaleBannerFragment: it stores the banners and a
 * timestamp, or re-enables the call, and then reloads the banners. The caller must pair each
 * caseId with matching receiver and payload types, or a cast fails here.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.belmelio.app.R
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.PromotionBannerResponse
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.fragment.SaleBannerFragment

class ChangeListener(
    val caseId: Int,
    val receiver: Any,
    val payload: Any?
) : Observer<Any?> {
    /**
     * The casts happen inside each branch, so a mismatched receiver, payload or value throws
     * ClassCastException only when a change is delivered.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val activity = receiver as KKInAppDialogActivity
                val comingFrom = payload as String
                // A null value, or any Result2 other than Success2 or Failure, falls to the last
                // branch, which only dismisses the progress dialog.
                when (val result = value as Result2<*>?) {
                    is Result2.Success2 -> {
                        activity.dismissProgressDialog()
                        val hotelAvailability: HotelAvailabilityModel? =
                            result.data as HotelAvailabilityModel?
                        if (hotelAvailability != null && hotelAvailability.mBooking != null) {
                            // From here on, incompleteDataModel is read repeatedly with !!, so it
                            // must stay non-null for the whole branch.
                            val incompleteModel: IncompleteBookingModel = activity.incompleteDataModel!!
                            val savedBooking: HotelAvailabilityModel.Booking =
                                incompleteModel.dataModel.mBooking
                            // Terms, payment option, address and image come from the stored
                            // booking and overwrite whatever the fresh response held for those
                            // fields.
                            hotelAvailability.mBooking.mHotelTermsAndConditions =
                                savedBooking.mHotelTermsAndConditions
                            hotelAvailability.mBooking.mHotelPaymentOption = savedBooking.mHotelPaymentOption
                            hotelAvailability.mBooking.mHotelAddress = savedBooking.mHotelAddress
                            hotelAvailability.mBooking.mImageUrl = savedBooking.mImageUrl
                            val isPayLaterAvailable: Boolean =
                                hotelAvailability.mBooking.mIsPayLaterAvailable
                            // The stored incomplete booking is cleared before navigation, whatever
                            // the next screen later does.
                            activity.preferences.saveIncompleteBooking(null)
                            val intent: Intent
                            // Only the exact string "kk" routes to KoolKostReviewBookingActivity;
                            // any other value, including an empty one, goes to
                            // BookingSummaryActivity.
                            if ("kk" == comingFrom) {
                                intent = Intent(
                                    activity,
                                    KoolKostReviewBookingActivity::class.java
                                )
                                val getincompleteDataModel = activity.incompleteDataModel!!
                                intent.putExtra(
                                    "EXTRA_PARTIAL_PAYMENT",
                                    getincompleteDataModel.partialPayment
                                )
                                // The red cash extras are added only when the values are non-null,
                                // so the next screen sees a missing extra rather than false.
                                if (activity.redCashEarned != null) {
                                    intent.putExtra("EXTRA_IS_RED_CASH_EARNED", true)
                                }
                                if (activity.redCashUsed != null) {
                                    intent.putExtra("EXTRA_IS_RED_CASH_USED", true)
                                }
                                intent.putExtra("key-source", "cartabandon_propertypopup")
                                intent.putExtra("funnel_source", "cartabandon_propertypopup")
                            } else {
                                // This path tags its source with the "_direct" suffix, which keeps
                                // it distinct from the review path in both source extras.
                                intent =
                                    Intent(activity, BookingSummaryActivity::class.java)
                                intent.putExtra("key-source", "cartabandon_propertypopup_direct")
                                intent.putExtra("funnel_source", "cartabandon_propertypopup_direct")
                            }
                            // The extras from here on are shared by both destinations.
                            intent.putExtra("extra_hotel_data", hotelAvailability)
                            val incompleteModel2 = activity.incompleteDataModel!!
                            intent.putExtra("extra_room_token", incompleteModel2.roomToken)
                            val getincompleteDataModel3 = activity.incompleteDataModel!!
                            val roomType: RoomPriceModel.RoomType? =
                                getincompleteDataModel3.getmRoomType()
                            // Only the first rate plan is passed as extra_room_type. For a room
                            // type with plans [A, B], extra_room_type is A, while
                            // extra_room_type_complete carries the whole room type with both
                            // plans.
                            val ratePlans = roomType?.mRatePlans
                            // A null room type or a null plan list leaves ratePlan null, and the
                            // extra is stored as null.
                            var ratePlan: RatePlan? = null
                            if (ratePlans != null) {
                                ratePlan = ratePlans[0]
                            }
                            intent.putExtra("extra_room_type", ratePlan)
                            val getincompleteDataModel4 = activity.incompleteDataModel!!
                            intent.putExtra(
                                "extra_room_type_complete",
                                getincompleteDataModel4.getmRoomType()
                            )
                            intent.putExtra("extra_pah_availability", isPayLaterAvailable)
                            intent.putExtra(
                                "extra_pay_now_availability",
                                hotelAvailability.mBooking.mHasPayNowButton,
                            )
                            val getincompleteDataModel5 = activity.incompleteDataModel!!
                            intent.putExtra("hotel_url", getincompleteDataModel5.getmHotelUrl())
                            intent.putExtra("EXTRA_IS_ABANDON_BOOKING", true)
                            val getincompleteDataModel6 = activity.incompleteDataModel!!
                            // TextUtils.isEmpty treats null and "" alike, so the name extra is
                            // added only when it has text.
                            if (!TextUtils.isEmpty(getincompleteDataModel6.hotelActualName)) {
                                val getincompleteDataModel7 = activity.incompleteDataModel!!
                                intent.putExtra(
                                    "property_actual_name",
                                    getincompleteDataModel7.hotelActualName,
                                )
                            }
                            activity.startActivityForResult(intent, 24)
                            // overridePendingTransition must come right after the start call to
                            // apply to this transition. finish then closes the dialog activity.
                            activity.overridePendingTransition(
                                R.anim.anim_activity_enter,
                                R.anim.anim_activity_exit,
                            )
                            activity.finish()
                        }
                    }

                    is Result2.Failure -> {
                        activity.dismissProgressDialog()
                        // The failure is expected to carry an error; a null error throws here
                        // after the dialog has already been dismissed.
                        val errorModel: ErrorModel = result.error!!
                        activity.showErrorDialog(activity, "", errorModel.error)
                    }

                    else -> activity.dismissProgressDialog()
                }
            }
            else -> {
                // Every caseId other than 0 lands here.
                val fragment = receiver as SaleBannerFragment
                val bookingSessionModel = payload as BookingSessionModel
                // 90 carries the banner response, 92 marks the banner request as failed
                when ((value as Resource2<*>).status) {
                    // A status of 90 with null data does nothing, and the banners are not
                    // reloaded.
                    90 -> if (value.data != null) {
                        fragment.saveBannerStatus((value.data as PromotionBannerResponse).banners)
                        // Further banner-status calls are disabled, and the time of this success
                        // is stored in milliseconds through an asynchronous apply.
                        fragment.preferences.setAllowBannerStatusApiCall(false)
                        fragment.preferences.prefs.edit().putLong(
                            "pref_banner_status_api_timestamp",
                            System.currentTimeMillis(),
                        ).apply()
                        fragment.preferences.savePromotionBannerData(
                            AppUtils.buildBannerBookingModel(
                                bookingSessionModel,
                                fragment.preferences,
                            ),
                        )
                        // loadBanners runs only after the banner status, flag, timestamp and
                        // promotion data have been saved.
                        fragment.loadBanners()
                    }
                    92 -> {
                        // On failure the call is allowed again, so a later attempt can retry, and
                        // the banners still load.
                        fragment.preferences.setAllowBannerStatusApiCall(true)
                        fragment.getContext()
                        fragment.loadBanners()
                    }
                    else -> {}
                }
            }
        }
    }
}
