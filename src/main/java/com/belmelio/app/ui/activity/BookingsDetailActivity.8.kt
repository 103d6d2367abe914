package com.belmelio.app.ui.activity

import androidx.core.content.ContextCompat
import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.CreateLateCheckoutResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment

import unnamed.AddOnAnalytics
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BookingCancelReasonAdapter
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.DismissListener
import unnamed.DrawableLoader
import unnamed.EventDispatcher
import unnamed.EventHandler
import unnamed.HtmlTextUtils
import unnamed.ScreenLabelsListener
import unnamed.StringHelper
import unnamed.UiUtils

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.Logger3
class BookingsDetailActivity : BaseActivity(), View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    AddonsFragment.AddOnsListener,
    BookingCancelReasonAdapter.QuestionSelectedListener,
    ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener,
    ScreenLabelsListener, CancellationBottomSheetDialog.CancellationListener {

    var bookingId: String? = null

    var bookingRef: String? = null

    var bookingDetail: BookingDetailModel? = null

    var refundCard: CardView? = null
    var bookingSummaryLayout: ConstraintLayout? = null
    var bookingInfoLayout: ConstraintLayout? = null

    var checkInView: TextView? = null
    var addOnsMessage: TextView? = null
    var bookingIdText: TextView? = null

    var payNowButton: Button? = null
    var confirmBookingButton: Button? = null
    var requestLateCheckoutButton: Button? = null
    var trackRefundButton: Button? = null
    var addOnsSection: LinearLayout? = null
    var refundTextView: TextView? = null
    var logoImage: ImageView? = null

    var hotelDetail: HotelDetailModel? = null
    var lateCheckoutModel: AvailableLateCheckoutBookingModel? = null
    var actionType: String? = null
    var hasPendingChange = false
    var hasPurchasedAddOns = false

    var isCancelRequested = false

    var htlName: String? = null
    var fromSearch = false
    /**
     * Used as the payment source only when fromSearch is true.
     */
    var source: String? = ""

    var contentContainer: ViewGroup? = null

    var bookingContentView: View? = null
    var detailsPanel: View? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stays true from saving state until the next onStart() resets it. That is the window in
        // which the activity's state has been saved.
        hasPendingChange = true
    }

    @EventHandler
    fun onEvent(event: MessageEvent) {
        // Compared without case, so any casing of the sender name shows the add-ons message.
        if ("AddonsFragment".equals(event.from, ignoreCase = true)) {
            dbHelper!!.setTextLabel(addOnsMessage, "ao_message")
            addOnsSection!!.visibility = View.VISIBLE
        }
        // A room upgrade changes the booking, so the add-on flag is set and the details are
        // fetched again behind a wait dialog.
        if (event.isRoomUpgrade) {
            hasPurchasedAddOns = true
            showWaitDialog(false)
            fetchBookingDetails()
        }
        updateActionButtons()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.showNotificationPrompt(this, contentContainer, "Booking details")
        AppUtils.trackNotificationEnabled(this, "Booking details")
    }

    override fun onStart() {
        super.onStart()

        // Registration pairs with unregister() in onStop(), so onEvent() is delivered only while
        // the activity is started.
        EventDispatcher.getInstance().register(this)
        AnalyticsUtils3.trackScreenOpen(this, "Booking detail screen")

        // Cleared on every start, so hasPendingChange is true only between onSaveInstanceState()
        // and the following onStart().
        hasPendingChange = false

        // Once a cancellation has been seen (code 45 below), every later start refetches the
        // details. In the shown code this flag is only ever set to true.
        if (isCancelRequested) {
            fetchBookingDetails()
        }
    }

    override fun onStop() {
        super.onStop()
        EventDispatcher.getInstance().unregister(this)
        AnalyticsUtils3.trackScreenClose(this, "Booking detail screen")
    }

    fun showRefundStatus(bookingRefund: BookingDetailModel.BookingRefund?) {
        try {
            if (bookingRefund != null && !StringHelper.isEmpty(
                    bookingRefund.bookingId
                )
            ) {
                // Show booking ID
                val bookingIdLabel = dbHelper!!.getLabel("bk_booking_id")
                bookingIdText!!.text = getString(
                    R.string.coloned, bookingIdLabel,
                    bookingRefund.bookingId.toString()
                )

                // Show refund text
                refundTextView!!.text = bookingRefund.bookingText

                refundCard!!.visibility = View.VISIBLE

                // Order matters. A "success" status wins first. Next, an "auto_refund" type shows
                // the orange clock whatever its status, so a "failure" status with type
                // "auto_refund" still shows as waiting. Only after that are "initiate" and
                // "failure" checked.
                if ("success".equals(bookingRefund.refundStatus, ignoreCase = true)) {
                    // refund success
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_green
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable = DrawableLoader.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_check_green_refund
                    )
                    logoImage!!.background = assetDrawable
                } else if ("auto_refund".equals(bookingRefund.refundType, ignoreCase = true)) {
                    // waiting
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_orange
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable = DrawableLoader.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_clock_refund
                    )
                    logoImage!!.background = assetDrawable
                } else if ("initiate".equals(
                        bookingRefund.refundStatus,
                        ignoreCase = true
                    )
                ) {
                    // initiated
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_red
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable =
                        DrawableLoader.getDrawable(logoImage!!.context!!, R.drawable.ic_refund_alert)
                    logoImage!!.background = assetDrawable
                } else if ("failure".equals(
                        bookingRefund.refundStatus,
                        ignoreCase = true
                    )
                ) {
                    // failed
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_red
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable = DrawableLoader.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_refund_failed
                    )
                    logoImage!!.background = assetDrawable
                } else {
                    // waiting
                    val assetDrawable = DrawableLoader.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_clock_refund
                    )
                    logoImage!!.background = assetDrawable
                }
            } else {
                // hide things
                refundCard!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Errors here are logged only for a logged-in user. Otherwise they are swallowed, and
            // the views stay as they were when the exception was thrown.
            val preferences = preferences
            if (preferences != null && preferences.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun onFailure(response: ApiResponse) {
        // Responses are routed by request code. Codes not listed fall through to the shared
        // dismissal and the cancellation check.
        when (response.requestCode) {
            // property info
            9 -> {
                hotelDetail = response.payload as HotelDetailModel?
            }

            // encrypted booking detail
            31 -> {
                val dataResponse = response.payload as DataModelResponse?
                if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                    try {
                        // Decrypts with the stored key. If the payload is empty or decryption or
                        // parsing fails, bookingDetail keeps its previous value, and
                        // renderBookingContent() below still runs with it.
                        val plainText = AppUtil.decryptAndDecode(dataResponse.data, preferences.getTmpData())

                        bookingDetail = Gson().fromJson(
                            plainText,
                            BookingDetailModel::class.java
                        )
                    } catch (e: Exception) {
                        val preferences = preferences
                        if (preferences != null && preferences.isLoggedIn) {
                            ErrorLogger2.logException(e, AppUtil.classTag(this))
                        }
                    }
                }

                renderBookingContent()
            }

            // encrypted booking form, continues to payment
            39 -> {
                val dataResponse = response.payload as DataModelResponse?
                var parsedModel: HotelAvailabilityModel? = null
                if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                    try {
                        val plainText = AppUtil.decryptAndDecode(dataResponse.data, preferences.getTmpData())
                        parsedModel = Gson().fromJson(plainText, HotelAvailabilityModel::class.java)
                    } catch (e: Exception) {
                        val preferences = preferences
                        if (preferences != null && preferences.isLoggedIn) {
                            ErrorLogger2.logException(e, AppUtil.classTag(this))
                        }
                    }
                }
                // A null model or booking ends the whole callback here. That also skips
                // dismissProgressDialog() and the cancellation check below, so the progress dialog
                // stays up when code 39 cannot be parsed.
                val hotelAvailabilityModel = parsedModel ?: return
                val mBookingDetailsModel = hotelAvailabilityModel.mBooking ?: return
                try {
                    updatePropertyOwnerInfo(
                        mBookingDetailsModel.isTechnologyPartner,
                        hotelAvailabilityModel.mBooking.hotelActualName
                    )
                } catch (exp: Exception) {
                    Logger3.debug(TAG, "exception- $exp")
                    val preferences = preferences
                    if (preferences != null && preferences.isLoggedIn) {
                        ErrorLogger2.logError(AppUtil.classTag(this), exp.message, exp)
                    }
                }

                // Without guest details the payment screen is never opened, even though the
                // booking parsed.
                hotelAvailabilityModel.mBooking.mGuestDetail?.let {
                    val guestPref = it
                    val bookingSessionModel1 =
                        BookingSessionHolder.getInstance().bookingSessionModel
                    bookingSessionModel1.mTitle = guestPref.mTitle
                    bookingSessionModel1.mFirstName = guestPref.mFirstName
                    bookingSessionModel1.mLastName = guestPref.mLastName
                    bookingSessionModel1.mCompletePhoneNumber = guestPref.mPhone

                    // from response mBooking
                    bookingSessionModel1.mGuestEmail = hotelAvailabilityModel.mBooking.mEmail
                    var toShareNetDisplayAmount = hotelAvailabilityModel.mBooking.mDisplayNetAmount
                    //payment amount without addon
                    bookingSessionModel1.mPaymentAmount = toShareNetDisplayAmount
                    var charge =
                        hotelAvailabilityModel.mBooking.mDisplayNetAmount

                    try {
                        // With an add-on total above zero, both the shared amount and the
                        // displayed charge use it. For example, 150 gives toShareNetDisplayAmount
                        // "150" and a charge of symbol plus the user-formatted 150.0. Otherwise
                        // the plain net amount is used.
                        if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon > 0) {
                            toShareNetDisplayAmount =
                                hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toString()
                            charge = AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(
                                this,
                                hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                                    .toDouble()
                            )
                        } else {
                            charge = AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(
                                this,
                                hotelAvailabilityModel.mBooking.mDisplayNetAmount
                                    .toDouble()
                            )
                        }
                    } catch (e: NumberFormatException) {
                        if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                                .toDouble() > 0
                        ) {
                            charge =
                                AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                        } else {
                            charge =
                                AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + hotelAvailabilityModel.mBooking.mDisplayNetAmount
                        }
                    }
                    val bookingSessionModel =
                        BookingSessionHolder.getInstance().bookingSessionModel
                    if (hotelAvailabilityModel.mBooking
                            .mDisplayNetAmtWithAddon > 0
                    ) {
                        bookingSessionModel.booking_add_on_id =
                            hotelAvailabilityModel.mBooking.mBookingAddOnId
                    } else {
                        // -1 marks "no add-on" for the payment flow whenever the add-on total is
                        // not above zero.
                        bookingSessionModel.booking_add_on_id = -1
                    }
                    // An absent membership or an empty membership id both become null for the
                    // payment call.
                    val userClubMembershipId: String? =
                        if (hotelAvailabilityModel.userClubMembership != null && !TextUtils.isEmpty(
                                hotelAvailabilityModel.userClubMembership.userClubMembershipId
                            )
                        ) {
                            hotelAvailabilityModel.userClubMembership.userClubMembershipId
                        } else {
                            null
                        }

                    // Only a flow started from search passes its own source. Every other flow is
                    // reported as "mybookings".
                    val paymentSource = if (fromSearch) source else "mybookings"
                    val app = application as BelmeLioApp
                    val booking = hotelAvailabilityModel.mBooking
                    app.openPayNow(
                        this,
                        booking.mSalt,
                        charge,
                        booking.mCurrencyName,
                        paymentSource,
                        booking,
                        userClubMembershipId, fromSearch, toShareNetDisplayAmount
                    )
                }
            }

            // late checkout created
            47 -> {
                // Both buttons are hidden whatever the status. The confirmation dialog only
                // appears for a "success" status with a non-empty message.
                confirmBookingButton!!.visibility = View.GONE
                trackRefundButton!!.visibility = View.GONE

                // CreateLateCheckoutResponseModel
                val model = response.payload as CreateLateCheckoutResponseModel
                if (!TextUtils.isEmpty(model.status) && model.status.equals(
                        "success",
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(model.message)
                ) {
                    val message: String = model.message
                    val parent = DbHelper.getInstance(this)
                    val chooseSortBuilder =
                        AlertDialog.Builder(this)
                    chooseSortBuilder.setMessage(message)
                    chooseSortBuilder.setPositiveButton(
                        parent.getLabel("ad_ok"),
                        DismissListener()
                    )
                    // show() can throw when the activity's window is no longer valid. The failure
                    // is logged only for a logged-in user.
                    try {
                        chooseSortBuilder.show()
                    } catch (e: Exception) {
                        val preferences = AppPreferences.getInstance(this)
                        if (preferences.isLoggedIn) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }

            // late checkout availability
            108 -> {
                val model = response.payload as AvailableLateCheckoutBookingModel?
                if (model != null && !TextUtils.isEmpty(model.bookingSalt)) {
                    if (model.isBeforeLateCheckout) {  // Non-tapped
                        // The placeholder tokens are replaced with bold HTML values. For example,
                        // an extraCharge of "50000" becomes "<b>50000</b>". The text is kept in
                        // lateCheckoutModel, not shown here.
                        model.beforeRequestText =
                            model.beforeRequestText
                                .replace(
                                    "late_checkout_extra_amount".toRegex(),
                                    "<b>" + model.extraCharge + "</b>"
                                ).replace(
                                    "late_checkout_extended_time".toRegex(),
                                    "<b>" + model.checkoutTime + "</b>"
                                )
                        requestLateCheckoutButton!!.setText(dbHelper!!.getLabel("request_for_late_checkout"))
                        requestLateCheckoutButton!!.visibility = View.VISIBLE
                        // The button tag carries the booking salt for the click handler. The
                        // tapped branch resets it to "".
                        requestLateCheckoutButton!!.tag = model.bookingSalt
                        checkInView!!.visibility = View.GONE
                    } else {    // Tapped
                        model.afterRequestText =
                            model.afterRequestText.replace(
                                "late_checkout_extra_amount".toRegex(),
                                "<b>" + model.extraCharge + "</b>"
                            )
                        // because there will be no clickable part now.
                        requestLateCheckoutButton!!.visibility = View.GONE
                        requestLateCheckoutButton!!.tag = ""
                        // API 24 is where the flag-taking fromHtml was added. Older devices use
                        // the single-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            checkInView!!.text = HtmlTextUtils.fromHtml(model.afterRequestText)
                        } else {
                            checkInView!!.text =
                                Html.fromHtml(model.afterRequestText)
                        }
                        checkInView!!.visibility = View.VISIBLE
                    }
                    lateCheckoutModel = model
                } else {
                    lateCheckoutModel = null
                    requestLateCheckoutButton!!.visibility = View.GONE
                    checkInView!!.visibility = View.GONE
                }
            }

            // online check-in
            130 -> {
                val checkinResponse = response.payload as OnlineCheckinResponse

                if (checkinResponse.success) {
                    UiUtils.showInfoDialog(this, checkinResponse.msg)
                } else {
                    var checkinIntent: Intent? = null
                    // Existing guest details open the details screen with them. Otherwise the
                    // empty form opens, and the salt is attached only when bookingId is non-empty.
                    if (checkinResponse.guestDetaills != null) {
                        checkinIntent = Intent(this, OnlineCheckinDetailsActivity::class.java)
                        checkinIntent.putExtra("extra-checkin", checkinResponse.guestDetaills)
                        checkinIntent.putExtra("booking_salt", bookingId)
                    } else {
                        checkinIntent = Intent(this, OnlineCheckinFormActivity::class.java)
                        if (!TextUtils.isEmpty(bookingId)) {
                            checkinIntent.putExtra("booking_salt", bookingId)
                        }
                    }

                    if (bookingDetail != null && bookingDetail!!.mSite != null) {
                        checkinIntent.putExtra(
                            "extra_hotel_code",
                            bookingDetail!!.mSite.mHotelCode
                        )
                    }
                    checkinIntent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "booking detail")
                    // 1545 is the request code the result for this screen comes back under.
                    startActivityForResult(checkinIntent, 1545)
                }
            }
        }
        // Runs for every request code, unless a branch above returned early.
        dismissProgressDialog()

        // booking cancelled: reload the details
        if (response.requestCode == 45) {
            isCancelRequested = true
            AddOnAnalytics.guestCount = 0

            showWaitDialog(false)
            fetchBookingDetails()
        }


    }

    companion object {
        private const val TAG = "BookingsDetailActivity"
    }
}
