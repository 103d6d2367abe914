/*
 * Routes LiveData emissions to one of six screens, picking the branch by the caseIndex given at
 * construction. Any caseIndex other than 0 to 5 falls to the VocInstructionsActivity branch. Each
 * branch casts target to its screen type and the emitted value to that branch's result wrapper, so
 * a mismatched pair throws ClassCastException. Several branches take a DataModelResponse, decrypt
 * its payload with the key from the screen's preferences, parse it with Gson, and then update
 * views, preferences or the shared BookingSessionHolder session model. Cases 0 and 2 both write to
 * that session model.
 */
package unnamed

import com.belmelio.app.R
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import com.google.gson.Gson
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.BankListResponse
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.FeedBackQuestionsResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.PopularAreaData
import com.belmelio.app.model.VocInstructionModel
import com.belmelio.app.model.help.HelpPendingBookingModel
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

/**
 * Shared observer for several screens: [caseIndex] selects which screen [target] is
 * and how the emitted value is applied to it.
 */
@Suppress("USELESS_CAST", "UNCHECKED_CAST")
class DispatchingObserver(@JvmField val target: Any, @JvmField val caseIndex: Int) : Observer<Any?> {
    /**
     * Runs once per emission. The branch is fixed per instance, so a caller creates one
     * DispatchingObserver for each screen and case it observes.
     */
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                val it = target as LSUpcomingBookingFragment
                // The nullable cast lets a null emission through; it then fails the Success2
                // check, and the only effect is hiding the progress bar.
                val resource = o as Result2<*>?
                val hotelAvailabilityModel: HotelAvailabilityModel?
                (it.findViewCached(com.belmelio.app.R.id.progressBar) as ProgressBar).visibility = View.GONE
                if (resource is Result2.Success2) {
                    val response: DataModelResponse? = resource.data as DataModelResponse?
                    hotelAvailabilityModel = if (response != null && !TextUtils.isEmpty(response.data)) {
                        try {
                            // The decryption key comes from the fragment's preferences, so the
                            // payload can be read only after that value has been stored there.
                            val decrypted = AppUtil.decryptAndDecode(response.data, it.preferences.getTmpData())
                            val gson = Gson()
                            gson.fromJson(decrypted, HotelAvailabilityModel::class.java)
                        } catch (e: Exception) {
                            // Any decrypt or parse exception is logged only when the preference
                            // allows it. The model then becomes null, and the branch returns
                            // without opening payment.
                            val preferences = it.preferences
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logException(e, AppUtil.classTag(it))
                            }
                            null
                        }
                    } else null
                    // Both the booking and its guest detail must be present. Without either,
                    // nothing is written to the session and payment is not opened.
                    if (hotelAvailabilityModel?.mBooking != null) {
                        val guestDetail = hotelAvailabilityModel.mBooking.mGuestDetail
                        if (guestDetail != null) {
                            // The guest identity goes into the singleton session model, so screens
                            // that later read BookingSessionHolder see these values.
                            val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                            bookingSessionModel.mTitle = guestDetail.mTitle
                            bookingSessionModel.mFirstName = guestDetail.mFirstName
                            bookingSessionModel.mLastName = guestDetail.mLastName
                            bookingSessionModel.mCompletePhoneNumber = guestDetail.mPhone
                            bookingSessionModel.mGuestEmail = hotelAvailabilityModel.mBooking.mEmail
                            var paymentAmount: String? = hotelAvailabilityModel.mBooking.mDisplayNetAmount
                            // The session stores the plain net amount here, before paymentAmount
                            // may be replaced by the add-on amount further down. So the session
                            // and the amount passed to openPayNow can differ.
                            bookingSessionModel.mPaymentAmount = paymentAmount
                            if (it.activity != null) {
                                // Amount shown to the user; falls back to the raw amount if it cannot be parsed
                                val paymentAmountText: String = try {
                                    if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toDouble() > 0.0) {
                                        paymentAmount = hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toString()
                                        AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(it.requireActivity(), hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toDouble())
                                    } else {
                                        AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(it.requireActivity(), hotelAvailabilityModel.mBooking.mDisplayNetAmount.toDouble())
                                    }
                                } catch (e: NumberFormatException) {
                                    if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toDouble() > 0.0) {
                                        AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                                    } else {
                                        AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + hotelAvailabilityModel.mBooking.mDisplayNetAmount
                                    }
                                }
                                val bookingSessionModel2 = BookingSessionHolder.getInstance().bookingSessionModel
                                // The add-on id is kept only when the add-on amount is positive;
                                // otherwise the session gets -1.
                                bookingSessionModel2.booking_add_on_id = if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toDouble() > 0.0) {
                                    hotelAvailabilityModel.mBooking.mBookingAddOnId
                                } else -1
                                // The membership id stays null unless the cart carries a non-empty
                                // one.
                                var clubMembershipId: String? = null
                                if (hotelAvailabilityModel.userClubMembership != null) {
                                    if (!TextUtils.isEmpty(hotelAvailabilityModel.userClubMembership.userClubMembershipId)) {
                                        clubMembershipId = hotelAvailabilityModel.userClubMembership.userClubMembershipId
                                    }
                                }
                                // requireActivity throws when the fragment is not attached, so
                                // these lifecycle checks guard the call below.
                                if (it.activity != null && it.isAdded && !it.isDetached && !it.isRemoving && it.activity != null) {
                                    val belmeLioApp = it.requireActivity().application as BelmeLioApp
                                    val booking = hotelAvailabilityModel.mBooking
                                    belmeLioApp.openPayNow(it.activity, booking.mSalt, paymentAmountText, booking.mDisplayCurrencySymbol, "homepage", booking, clubMembershipId, false, paymentAmount)
                                }
                            }
                        }
                    }
                    // Success ends here. Other results only had the progress bar hidden above.
                    return
                }
                resource is Result2.Failure
            }
            1 -> {
                val it = target as BookingRefundDetailActivity
                // The status checks use safe calls, so a null emission matches no branch and is
                // ignored.
                val next = o as Resource2<*>?
                val defaultCode = BookingRefundDetailActivity.defaultCode
                // Status 91 shows the wait dialog. 90 dismisses it and reads the bank list. 92
                // only dismisses it.
                if (next?.status == 91) {
                it!!.showWaitDialog(false)
            } else if (next?.status == 90) {
                it!!.dismissProgressDialog()
                val response = next!!.data as DataModelResponse?
                var bankListResponse: BankListResponse? = null

                // If there is valid data, then proceed!
                if (response != null && !TextUtils.isEmpty(response.data)) {
                    try {
                        // The decrypt and parse happen inside the try, so a bad payload is logged
                        // and leaves bankListResponse null.
                        val decryptedData = AppUtil.decryptAndDecode(response.data, it!!.preferences.getTmpData())
                        val gson = Gson()
                        bankListResponse = gson.fromJson(decryptedData, BankListResponse::class.java)
                    } catch (e: Exception) {
                        val preferences = it!!.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logException(e, AppUtil.classTag(it))
                        }
                    }
                }
                // bankNames is replaced only by a non-empty list. An empty list, missing data or a
                // failed parse keeps whatever the activity already held.
                val bankList = bankListResponse?.bankList
                if (bankList != null && !bankList.isEmpty()) {
                    // toMutableList copies the parsed list into a new mutable list before it is
                    // handed to the activity.
                    it!!.bankNames = bankList.toMutableList()
                }
            } else if (next?.status == 92) {
                it!!.dismissProgressDialog()
            }
            return
            }
            2 -> {
                val it = target as BookingSummaryActivity
                val resource = o as Resource<*>?
                val defaultStep = BookingSummaryActivity.DEFAULT_STEP
                // Only Success and Error are handled. Any other Resource subtype falls through
                // with no effect.
                if (resource is Resource.Success) {
                val refreshedCart: HotelAvailabilityModel? = resource!!.data as HotelAvailabilityModel?
                if (refreshedCart != null) {
                    val incompleteBookingModel = it!!.preferences.incompleteBooking
                    var completedBookingModel: IncompleteBookingModel? = null
                    // The abandoned booking is updated only when a room type is set and it is not
                    // a sale room. Otherwise completedBookingModel stays null and is skipped
                    // below.
                    if (it!!.preferences.getAbandonBooking() != null) {
                        val roomType = it.roomType
                        if (roomType != null && !roomType.mSaleRoom) {
                            completedBookingModel = it.preferences.getAbandonBooking()
                        }
                    }
                    // The progress dialog is closed here only once add-ons have loaded. Otherwise
                    // it stays up for later code to dismiss.
                    if (it.isAddOnsLoaded) {
                        it.dismissProgressDialog()
                    }
                    if (refreshedCart.userClubMembership != null) {
                        if (!TextUtils.isEmpty(refreshedCart.userClubMembership.userClubMembershipId)) {
                            // If the refreshed cart has no membership id, the activity keeps its
                            // earlier clubMembershipId. That earlier value is what gets saved into
                            // the stored bookings below.
                            it.clubMembershipId = refreshedCart.userClubMembership.userClubMembershipId
                        }
                    }
                    if (it.redClubSection.visibility != View.VISIBLE) {
                        it.redClubSection.visibility = View.VISIBLE
                    }
                    // Both stored booking copies are marked as club-checked and written back, so
                    // they match the refreshed cart.
                    if (incompleteBookingModel != null) {
                        incompleteBookingModel.setRedClubChecked(true)
                        incompleteBookingModel.setUserClubMembershipId(it.clubMembershipId)
                        it.preferences.saveIncompleteBooking(incompleteBookingModel)
                    }
                    if (completedBookingModel != null) {
                        completedBookingModel.setRedClubChecked(true)
                        completedBookingModel.setUserClubMembershipId(it.clubMembershipId)
                        it.preferences.saveAbandonBooking(completedBookingModel)
                    }
                    // The cart is applied before the session flag, the forced-continue flag and
                    // the checkbox are set. The add-on handling then runs last, against the
                    // refreshed booking.
                    it.bookingRefreshed(refreshedCart)
                    val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                    bookingSessionModel.mIsClubMemberShipFlagAdded = true
                    it.isContinueForced = true
                    // The box is set only when it is unchecked, so an already checked box is not
                    // written again.
                    if (!it.redClubCheckBox.isChecked) {
                        it.redClubCheckBox.isChecked = true
                    }
                    it.handleAddOnEvent(MessageEvent())
                    it.applySelectedAddOn(true)
                }
            } else if (resource is Resource.Error) {
                // On error the dialog is closed and the box unchecked, so the membership selection
                // is rolled back on screen.
                it!!.dismissProgressDialog()
                it.redClubCheckBox.isChecked = false
            }
            return
            }
            3 -> {
                val it = target as SplashActivity
                // This cast is non-null, so a null emission throws here. Status 91 has no branch
                // and is ignored.
                val next = o as Resource2<*>
                val defaultMode = SplashActivity.MODE_DEFAULT
                if (next.status == 90) {
                val data = next.data as PopularAreaData?
                it!!.preferences.savePopularAreaData(data)
            } else if (next.status == 92) {
                // On status 92 the only action is logging, and only when the preference allows it,
                // with the resource message added to the exception text.
                if (it!!.preferences != null && it!!.preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logApiError(AppUtil.classTag(it), CrashlyticsCustomException("Error fetching " + "SplashActivity" + " fetchPopularAreaByCitySearch " + " EXCEPTION------------------" + next.message))
                }
            }
            return
            }
            4 -> {
                val it = target as HelpActivity
                val resource = o as Resource2<*>?
                if (resource?.status == 91) {
                // The wait dialog is shown on 91, but neither the 90 nor the 92 branch closes it
                // here.
                it!!.showWaitDialog(false)
            } else if (resource?.status == 90) {
                // isConfirmedFlow is set on both the 90 and 92 outcomes before the bookings are
                // shown.
                it!!.isConfirmedFlow = true
                val model = resource!!.data as HelpPendingBookingModel?
                if (model != null) {
                    val bookingList = model.bookings
                    // The bookings list is cast unchecked to ArrayList; showBookings is skipped
                    // when the model or its list is null.
                    if (bookingList != null) it.showBookings(bookingList as ArrayList<UpcomingBooking>, true)
                }
            } else if (resource?.status == 92) {
                it!!.isConfirmedFlow = true
                // A failure still calls showBookings, with a null list and false.
                it.showBookings(null, false)
            }
            return
            }
            5 -> {
                val it = target as KKFeedbackActivity
                val resource = o as Resource2<*>?
                val defaultIndex = KKFeedbackActivity.DEFAULT_INDEX
                if (resource?.status == 91) {
                    it!!.showWaitDialog(false)
                } else if (resource?.status == 90) {
                    // The dialog is dismissed before parsing, so it closes even when the response
                    // or its list is null.
                    it!!.dismissProgressDialog()
                    val response = resource!!.data as FeedBackQuestionsResponse?

                    if (null != response) {
                        val list = response.longstay_list_feedback
                        if (null != list) {
                            val optionList = list.toMutableList()
                            // The questions are set up only when the response and its list are
                            // both present, using a mutable copy of the list.
                            it.setupQuestions(optionList)
                        }
                    }
                } else if (resource?.status == 92) {
                    it!!.dismissProgressDialog()
                    // Failures are logged only when the preference is enabled; the resource
                    // message is added to the exception text.
                    if (it.preferences != null && it.preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logApiError(AppUtil.classTag(it), CrashlyticsCustomException("Error fetching kk feedback" + " EXCEPTION------------------" + resource!!.message))
                    }
                }
                return
            }
            else -> {
                val it = target as VocInstructionsActivity
                // This cast is non-null, so a null emission throws.
                val next = o as Resource2<*>
                val defaultFlag = VocInstructionsActivity.DEFAULT_FLAG
                when (next.status) {
                // Unlike the other branches, this one passes true to showWaitDialog.
                91 -> it!!.showWaitDialog(true)
                90 -> {
                    it!!.dismissProgressDialog()
                    val response = next.data as DataModelResponse?
                    var responseValue: String? = null
                    if (null != response) {
                        val encodedData = response.data
                        if (null != encodedData) {
                            // Decryption sits outside the try below, so only the binding and view
                            // updates are covered by its catch.
                            responseValue = AppUtil.decryptAndDecode(encodedData, it!!.preferences.getTmpData())
                        }
                    }
                    // Gson returns null for a null string. A missing response or payload therefore
                    // leaves instructionModel null, and no views are touched.
                    val instructionModel: VocInstructionModel? =
                        Gson().fromJson(responseValue, VocInstructionModel::class.java) as VocInstructionModel?
                    if (null != instructionModel) {
                        try {
                            // A null binding throws here, inside the try, so it is logged rather
                            // than ending the callback.
                            val binding = it!!.binding!!
                            binding.instructionTv.setText(instructionModel.instructions.title)
                            GlideImageLoader.loadPromoBanner(
                                it.applicationContext,
                                instructionModel.instructions.banner_img,
                                it.binding!!.vocInstructionIv
                            )

                            it.binding!!.instructionsContentTv
                                .setTextHtml(instructionModel.instructions.content)
                        } catch (e: Exception) {
                            if (it.preferences != null && it.preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(it), e.message, e)
                            }
                        }
                    }
                }
                // Status 92 only closes the dialog; no error is logged in this branch.
                92 -> it!!.dismissProgressDialog()
            }
            return
            }
        }
    }
}
