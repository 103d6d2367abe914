/*
 * Reacts to each status update of a request whose response is an encrypted HotelAvailabilityModel,
 * driving the in-app dialog activity. While the request runs it shows a wait dialog; on success it
 * decrypts and parses the response, then opens booking review or builds and starts the pay-now
 * screen, depending on the incomplete booking's comingFrom. On failure it hands the incomplete
 * model back to the activity, reruns loadAvailability and logs the error. The activity, model,
 * source string and query map are all fixed at construction.
 */
package unnamed

import androidx.lifecycle.Observer
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.util.CrashlyticsCustomException
import java.util.HashMap

class IncompleteBookingObserver(@JvmField val activity: KKInAppDialogActivity,
                                @JvmField val dataModel: IncompleteBookingModel,
                                @JvmField val comingFrom: String,
                                @JvmField val queryParam: HashMap<String, String>) : Observer<Resource2<Any?>> {
    /**
     * Starts as null on every update; it is set only on status 90 when decoding and parsing both
     * succeed.
     */
    override fun onChanged(resource: Resource2<Any?>) {
        var hotelAvailabilityModel: HotelAvailabilityModel? = null

        // 91: request running, 90: response arrived, 92: request failed
        when (resource.status) {
            91 -> {
                activity.showWaitDialog(false)
            }
            90 -> {
                activity.dismissProgressDialog()
                try {
                    // If data is not a DataModelResponse the cast throws, the catch below logs it,
                    // and the model stays null.
                    val dataModelResponse = resource.data as DataModelResponse?
                    if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                        val encryptedData = dataModelResponse.data
                        // The key for decryptAndDecode comes from preferences.getTmpData().
                        val secretKey = activity.preferences.getTmpData()
                        // Decryption with the stored key yields JSON text that Gson maps onto
                        // HotelAvailabilityModel; a failure at either step lands in the catch.
                        val decryptedData = AppUtil.decryptAndDecode(encryptedData, secretKey)
                        val gson = Gson()
                        hotelAvailabilityModel =
                            gson.fromJson(decryptedData, HotelAvailabilityModel::class.java)
                    }
                } catch (e: Exception) {
                    val preferences = activity.preferences
                    // Errors are reported only when preferences exist and say the user is logged
                    // in.
                    if (preferences?.isLoggedIn == true) {
                        ErrorLogger2()
                        ErrorLogger2.logException(e, AppUtil.classTag(activity))
                    }
                }
                // Without a parsed model holding mBooking the update ends here, after the progress
                // dialog was already dismissed, so neither branch below runs.
                val booking = hotelAvailabilityModel?.mBooking ?: return
                // comingFrom 0 sends the user to booking review and 1 to the pay-now screen; any
                // other value does nothing further.
                if (dataModel.comingFrom == 0) {
                    try {
                        if (hotelAvailabilityModel?.mBooking != null) {
                            activity.openBookingReview(
                                hotelAvailabilityModel,
                                dataModel,
                                comingFrom
                            )
                        }
                    } catch (e: Exception) {
                        val preferences = AppPreferences.getInstance(activity)
                        if (preferences.isLoggedIn) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                        }
                    }
                    activity.dismissProgressDialog()
                } else if (dataModel.comingFrom == 1) {
                    // Mutates the shared booking session singleton, so the add-on id stays there
                    // after this observer is done.
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id = dataModel.purchaseBookingAddonId
                    val userSession = LongStaySession.get()
                    val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
                    // Promotion extras come from the stored incomplete booking, not from the
                    // freshly fetched booking used further down.
                    val paymentBooking = dataModel.dataModel.mBooking
                    val selectedRoom = dataModel.getmSelectedRoom()
                    val intent = Intent(activity, BookingPayNowActivity::class.java)
                    if (paymentBooking != null) {
                        intent.putExtra(
                            "promotion_id",
                            AnalyticsUtils3.valueOrNullString(paymentBooking.promotionId)
                        )
                        intent.putExtra(
                            "promotion_name",
                            AnalyticsUtils3.valueOrNullString(paymentBooking.promotionTitle)
                        )
                    }
                    intent.putExtra("extra_hotel_name", dataModel.hotelName)
                    // The "kk" source takes dates from the long-stay session and tags the source
                    // as the property popup; every other source uses the booking session dates and
                    // the direct tag.
                    if (comingFrom == "kk") {
                        intent.putExtra("extra_checkin_date", userSession.longStayCheckIn)
                        intent.putExtra("extra_checkout_date", userSession.longStayCheckout)
                        intent.putExtra("key-source", "cartabandon_propertypopup")
                    } else {
                        intent.putExtra("extra_checkin_date", bookingSession.checkInDate)
                        intent.putExtra("extra_checkout_date", bookingSession.checkOutDate)
                        intent.putExtra("key-source", "cartabandon_propertypopup_direct")
                    }
                    intent.putExtra("EXTRA_HOTEL_PRICE", selectedRoom?.totalTarrif)
                    intent.putExtra("EXTRA_TOTAL_PRICE", selectedRoom?.slashedTotalTarrif)
                    // The !! holds because booking was read from this same model above.
                    val mPropertyCode = hotelAvailabilityModel!!.mBooking?.mPropertyCode
                    activity.preferences.setPropertyCode(if (mPropertyCode == null) "" else mPropertyCode)
                    // The amount is the decoded currency symbol, a space and the user-formatted
                    // value; if pah_round_off_amount is not a Double the cast throws and the
                    // fallback appends its raw string form instead.
                    val pahRoundOffAmount: String = try {
                        (AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + " "
                                + AppUtils.formatCurrencyForUser(
                            activity, booking.pah_round_off_amount as Double
                        ))
                    } catch (e: Exception) {
                        AppUtils.urlDecode(booking.mDisplayCurrencySymbol)
                            .toString() + " " + booking.pah_round_off_amount
                    }
                    var amountToPay: String
                    try {
                        // When mDisplayNetAmtWithAddon is null the let yields null, which string
                        // concatenation turns into the text null after the symbol.
                        amountToPay = (AppUtils.urlDecode(booking.mDisplayCurrencySymbol)
                            .toString() + " "
                                + booking.mDisplayNetAmtWithAddon?.let {
                            AppUtils.formatCurrencyForUser(activity, it)
                        })
                    } catch (e: Exception) {
                        amountToPay = AppUtils.urlDecode(
                            booking.mDisplayCurrencySymbol
                        ).toString() + " " + booking.mDisplayNetAmtWithAddon
                    }
                    intent.putExtra("extra_pah_round_off_amount", pahRoundOffAmount)
                    try {
                        intent.putExtra("extra_user_redclub_membership_id", dataModel.userClubMembershipId)
                    } catch (e: Exception) {
                    }
                    intent.putExtra(
                        "extra_currency_name",
                        booking.mDisplayCurrencySymbol
                    )
                    intent.putExtra(
                        "extra_currency_name_for_payment_details",
                        booking.mDisplayCurrencyName
                    )
                    intent.putExtra("booking_salt", booking.mSalt)
                    intent.putExtra("extra_amount_to_pay", amountToPay)
                    intent.putExtra(
                        "EXTRA_BOOKING_AMOUNT",
                        booking.mDisplayNetAmtWithAddon.toString()
                    )
                    intent.putExtra("No of Rooms", booking.mNoOfRooms)
                    // Booking ID is attached only when it is non-empty.
                    if (!TextUtils.isEmpty(booking.mId)) intent.putExtra(
                        "Booking ID", booking.mId
                    )
                    activity.startActivity(intent)
                    // The transition animation is applied right after startActivity, and finish
                    // removes this dialog activity from the back stack.
                    activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
                    activity.finish()
                }
            }
            92 -> {
                activity.dismissProgressDialog()
                // On failure the incomplete model is stored on the activity before
                // loadAvailability runs with the same source string.
                activity.incompleteDataModel = dataModel
                activity.loadAvailability(comingFrom)
                val preferences = activity.preferences
                if (preferences?.isLoggedIn == true) {
                    ErrorLogger2()
                    // The logged message includes every query parameter key and value alongside
                    // the resource message.
                    ErrorLogger2.logApiError(
                        AppUtil.classTag(activity),
                        CrashlyticsCustomException("Error fetching EXCEPTION------------------" + resource.message + " and--------  keys:- " + queryParam.keys + " and values: " + queryParam.values)
                    )
                }
            }
            else -> {
            }
        }
    }
}
