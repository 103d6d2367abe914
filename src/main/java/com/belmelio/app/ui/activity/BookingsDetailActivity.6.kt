package com.belmelio.app.ui.activity

import unnamed.ErrorLogger2
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.HtmlTextView
import java.util.concurrent.Executors
import unnamed.BaseActivity
import unnamed.BookingApiClient
import unnamed.BookingCancelReasonAdapter
import unnamed.BookingConfirmController
import unnamed.CheckInController
import unnamed.EventTracker
import unnamed.PolicyPagesHelper
import unnamed.PolicyPagesListener
import unnamed.ScreenLabelsListener
import unnamed.StringUtils
import unnamed.SwitchRunnable
import unnamed.TaskRunnable

import unnamed.AppUtil
import unnamed.AnalyticsUtils3
import unnamed.VolleyNetworkManager
import unnamed.Logger3
import unnamed.DateUtils
open class BookingsDetailActivity : BaseActivity(), View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener, AddonsFragment.AddOnsListener,
    BookingCancelReasonAdapter.QuestionSelectedListener, ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener, ScreenLabelsListener,
    CancellationBottomSheetDialog.CancellationListener {
    lateinit var bookingTitleView: TextView
    lateinit var hotelNameText: TextView
    lateinit var addressText: TextView
    lateinit var bookingIdText: TextView
    lateinit var checkOutLabel: TextView
    lateinit var adultsText: TextView
    lateinit var dueDateText: TextView
    lateinit var amenitiesText: TextView
    lateinit var helpTitleView: TextView
    lateinit var cancelPolicyLabel: TextView
    lateinit var cancellationPolicyView: View
    lateinit var cancelBookingLayout: View
    lateinit var addOnErrorText: TextView
    @JvmField var cancellationPolicy: String? = null
    @JvmField var bookingId: String? = null
    @JvmField var hotelDetail: HotelDetailModel? = null
    @JvmField var booking: BookingDetailModel.Booking? = null
    @JvmField var bookingDetail: BookingDetailModel? = null
    @JvmField var bookingId2: String? = null
    @JvmField var bookingSalt: String? = null
    @JvmField var bookingRef: String? = null
    @JvmField var bookingSalt2: String? = null
    @JvmField var source: String? = null
    @JvmField var lateCheckoutBooking: AvailableLateCheckoutBookingModel? = null
    lateinit var htmlText: HtmlTextView
    @JvmField var bookingNote: String? = null
    @JvmField var hasPendingChange: Boolean = false
    @JvmField var carloState: String? = null

    override fun onClick(view: View) {
        var track = ""
        val mProperties: MutableMap<String, Any?> = HashMap<String, Any?>()
        // Any missing field (booking is null, for example) aborts filling at that point but not
        // the click. The map then carries only the keys set before the failure.
        try {
            mProperties["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelName)
            mProperties["Booking ID"] = AnalyticsUtils3.valueOrNullString(bookingId2)
            mProperties["hotel code"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelCode)
            mProperties["Property Type"] = AnalyticsUtils3.valueOrNullString(booking!!.accommodation_type)
            mProperties["Property_Membership"] = AnalyticsUtils3.valueOrNullString(booking!!.kkPlanType)
            mProperties["hotel code"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelCode)
        } catch (e: java.lang.Exception) {
            Logger3.debug("BookingsDetailActivity", "exception: $e")
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        when (view.id) {
            R.id.btn_location -> {
                val intent = Intent(this, BookingVoucherDetailActivity::class.java)
                intent.putExtra("extra_hotel_data", hotelDetail)
                intent.putExtra("extra_hotel_address", addressText.text)
                intent.putExtra("extra_booking_id", bookingIdText.text)
                if (booking != null) {
                    Logger3.info("BookingsDetailActivity", "Booking mId: =>" + booking!!.mId);
                    intent.putExtra("extra_hotel_id", booking!!.mId)
                }
                // Salt, channel URL and chat flags are passed only when in-app chat is enabled for
                // this booking. Salt and URL are additionally skipped when empty.
                if (booking!=null && booking!!.isInAppChatEnabled){
                    if (!bookingSalt.isNullOrEmpty()) {
                        Logger3.info("BookingsDetailActivity", "Booking Salt: =>" + bookingSalt);
                        intent.putExtra("extra_booking_salt", bookingSalt)
                    }

                    if (!booking!!.channel_url.isNullOrEmpty()) {
                        Logger3.info("BookingsDetailActivity", "Booking channel url: =>" + booking!!.channel_url);
                        intent.putExtra("extra_is_app_chat_channel_url", booking!!.channel_url)

                    }
                    Logger3.info("BookingsDetailActivity", "InAppChatEnabledStatus: =>" + booking!!.isInAppChatEnabled);
                    intent.putExtra("extra_is_app_chat_enabled", booking!!.isInAppChatEnabled)

                    Logger3.info("BookingsDetailActivity", "Booking chat feedback: =>" + booking!!.showChatFeedback);
                    intent.putExtra("extra_chat_feedback", booking!!.showChatFeedback)

                }
                startActivity(intent)
                overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)

                // Only apartments are tracked, after the transition has started.
                if(booking!=null && booking!!.isApartment){
                    AnalyticsUtils3.trackUpcomingBookingClick("view_map", "booking_detail")
                }
            }
            R.id.btn_pay_now -> {
                // bookingId2 is checked first, so booking!! is only reached when an id exists. The
                // fetch itself uses bookingSalt2.
                if (!TextUtils.isEmpty(bookingId2) && booking!!.mHasPayNowButton) {
                    showWaitDialog(false)
                    val apiClient = BookingApiClient(this)
                    apiClient.fetchBooking(bookingSalt2)
                }
                // The event is tracked even when the fetch was skipped.
                track = "bookingdetails_paynow_clicked"
            }
            R.id.btn_confirm -> {
                if (!TextUtils.isEmpty(bookingId2)) {
                    showWaitDialog(true)
                    val conf = BookingConfirmController(this)

                    // The string flag "true" marks a booking reached from the follow-up email;
                    // everything else counts as "my_booking".
                    if (bookingRef != null && (bookingRef=="true") ) {
                        conf.doCheckInWithConfirmation(bookingId2, "followup_email")
                    }
                    else {
                        conf.doCheckInWithConfirmation(bookingId2, "my_booking");
                    }
                }
                track = "bookingdetails_confirm_booking_clicked"
            }
            R.id.ll_help -> {
                // This guards against launching screens from an activity that is already
                // finishing.
                if (!isFinishing()) {
                   // hmsload is the analytics Category: "KOOLKOST" when the booking has an
                   // accommodation type (the Carlo path), otherwise "HOTELS" (the plain
                   // HelpActivity path).
                   val hmsload = if (booking !=null && booking!!.accommodation_type!= null) {
                        // Reset the state on every tap so a value from a previous tap cannot leak
                        // into this launch.
                        carloState = null

                        if(bookingDetail!=null && bookingDetail!!.mBooking != null){
                            if(preferences.appConfig !=null && preferences.appConfig.carloAarr != null){
                                // Each Carlo state depends on the booking status, the sign of
                                // compareDates(currentDate, date) against check-in or check-out,
                                // and one config flag. The states checked further down may replace
                                // this one.
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    StringUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckInDate) == 0 && preferences.appConfig.carloAarr.getRecentlyBooked() && !bookingDetail!!.mBooking.mIsCheckedIn){
                                    carloState = "recently_booked"
                                }
                                // When several of these checks match, the last assignment wins.
                                // For example, checkin overrides recently_booked on the check-in
                                // day, and during_stay overrides pre_checkin for a booking already
                                // checked in before its check-in date.
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    StringUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckInDate) == 0 && preferences.appConfig.carloAarr.getCheckin() ){
                                    carloState = "checkin"
                                }else if(!preferences.appConfig.carloAarr.getCheckin()){
                                    openHelpActivity()
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    StringUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckInDate) < 0 && preferences.appConfig.carloAarr.getPreCheckin() ){
                                    carloState = "pre_checkin"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    StringUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckOutDate) < 0 && preferences.appConfig.carloAarr.getDuringStay() && bookingDetail!!.mBooking.mIsCheckedIn ){
                                    carloState = "during_stay"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    StringUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckOutDate) > 0 && preferences.appConfig.carloAarr.getPostCheckout() && bookingDetail!!.mBooking.mIsCheckedIn  ){
                                    carloState = "post_checkout"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    StringUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckOutDate) == 0 && preferences.appConfig.carloAarr.getPendingCheckout() && bookingDetail!!.mBooking.mIsCheckedIn  ){
                                    carloState = "pending_checkout"
                                }
                                if(getString(R.string.cancelled).equals(bookingDetail!!.mBooking.mBookingStatus, true)  && preferences.appConfig.carloAarr.getPostCancellation() ){
                                    carloState = "post_cancellation"
                                }
                                if(carloState == null){
                                    openHelpActivity()
                                }
                            }
                        }else{
                            openHelpActivity()
                        }
                        val intent = Intent(this, CarloViewActivity::class.java)
                        intent.putExtra("carlos_key", carloState)
                        intent.putExtra("carlos_booking_id", bookingId2)
                        // The booking status and dates take precedence; mStatus is sent only when
                        // mBookingStatus is null.
                        if(bookingDetail != null && bookingDetail!!.mBooking != null && bookingDetail!!.mBooking.mBookingStatus!= null){
                            intent.putExtra("carlos_booking_status",bookingDetail!!.mBooking.mBookingStatus)
                            intent.putExtra("carlos_checkin",bookingDetail!!.mBooking.mCheckInDate)
                            intent.putExtra("carlos_checkout",bookingDetail!!.mBooking.mCheckOutDate)
                            intent.putExtra("carlos_is_checkin",bookingDetail!!.mBooking.mIsCheckedIn)
                        }else if(bookingDetail != null && bookingDetail!!.mBooking != null && bookingDetail!!.mBooking.mStatus!= null){
                            intent.putExtra("carlos_status",bookingDetail!!.mBooking.mStatus)
                        }

                         intent.putExtra("carlos_coming_from", "bookings_details")
                        startActivity(intent)
                        "KOOLKOST"
                    }else{
                        val intent = Intent(this, HelpActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXTRA_BOOKING_ID", bookingId2)
                        intent.putExtra("coming_from_other_booking", true)
                        intent.putExtra("confirmed_booking", true)
                        startActivity(intent)
                        "HOTELS"
                    }
                    val helpProperties = HashMap<String, Any?>()
                    helpProperties["Booking ID"] = AnalyticsUtils3.valueOrNullString(booking!!.mBookingId)
                    helpProperties["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelName)
                    helpProperties["Check in date"] = AnalyticsUtils3.valueOrNullString(booking!!.mCheckInDate)
                    helpProperties["Check out date"] = AnalyticsUtils3.valueOrNullString(booking!!.mCheckOutDate)
                    helpProperties["Hotel Price"] = AnalyticsUtils3.valueOrNullString(booking!!.mGrossAmount)
                    helpProperties["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(booking!!.mCurrency)
                    if (bookingDetail!=null) {
                        if(bookingDetail!!.mSite!=null){
                            helpProperties["property_city"] = AnalyticsUtils3.valueOrNullString(bookingDetail!!.mSite.mCity)
                            helpProperties["property_country"] = AnalyticsUtils3.valueOrNullString(bookingDetail!!.mSite.mCountry)
                        }
                    }
                    helpProperties["Payment Method"] = AnalyticsUtils3.valueOrNullString(booking!!.mPaymentMethod)
                    helpProperties["Category"] = hmsload
                    // Help is tracked here through the booking-status event. track stays empty, so
                    // the generic event at the end does not fire for this click.
                    EventTracker.trackBookingStatus(
                        booking!!.mBookingStatus,
                        helpProperties,
                        "Booking Status",
                        "bookingdetails_help_clicked",
                        helpProperties
                    )
                }
            }
            R.id.btn_online_checkin, R.id.tv_online_check_in -> {
                var isOnlineCheckInBtnEnabled: Boolean =false
                if(booking !=null){
                    isOnlineCheckInBtnEnabled = true

                    // The button flag alone enables check-in only for non-apartments. An
                    // apartment, or a booking with the flag off, is enabled only when the site's
                    // apartmentOnlineCheckIn is true.
                    if(!booking!!.isOnlineCheckInButtonEnabled || booking!!.isApartment){
                        isOnlineCheckInBtnEnabled = booking!!.isApartment && bookingDetail != null && bookingDetail!!.mSite !=null && bookingDetail!!.mSite.onlineCheckInData != null && bookingDetail!!.mSite.onlineCheckInData.apartmentOnlineCheckIn != null && bookingDetail!!.mSite.onlineCheckInData.apartmentOnlineCheckIn
                    }
                }


                if (booking != null && isOnlineCheckInBtnEnabled) {
                    if(booking!!.isApartment){
                        AnalyticsUtils3.trackUpcomingBookingClick("check_in", "booking_detail")
                    }
                    showWaitDialog(false)
                    val controller = CheckInController(this)
                    controller.fetchTodayCheckIn(bookingId2)
                }

                else {
                    // This is the path taken when check-in is not enabled or there is no booking.
                    // The task runs on its own single thread and gets a main-looper handler for
                    // posting back to the UI.
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(TaskRunnable(18, this, handler))
                }
                track = "bookingdetails_onlinecheckin_clicked"
            }
            R.id.btn_rebook -> {
                hotelDetail?.let {
                    // Rebook needs both a hotel and a non-empty slug; otherwise the tap only
                    // tracks.
                    if (!TextUtils.isEmpty(hotelDetail?.slug)) {
                        BelmeLioApp.AppLaunchHelper.openHotelDetailByArea(
                            this,
                            hotelDetail?.slug
                        )
                    }
                }
                track = "bookingdetails_rebook_clicked"
            }
            R.id.ll_policies -> {
                if (!TextUtils.isEmpty(cancellationPolicy)) {
                    PolicyPagesHelper.openTrackedPage(
                        "bk_belmelio_policy",
                        dbHelper,
                        this@BookingsDetailActivity,
                        object : PolicyPagesListener {
                            override fun onResult(html: String) {
                                // The view is disabled for 500 ms after the result arrives so a
                                // second tap cannot stack another sheet.
                                cancellationPolicyView.isEnabled = false
                                Handler(Looper.getMainLooper()).postDelayed(object :
                                    Runnable {
                                    override fun run() {
                                        cancellationPolicyView.isEnabled = true
                                    }
                                }, 500)
                                // The result can arrive after the activity has started closing,
                                // and showing a fragment then is not allowed.
                                if (!isFinishing && !isDestroyed) {
                                    BelmelioPolicyBottomSheetDialog.newInstance(
                                        html,
                                        cancellationPolicy
                                    ).show(
                                        supportFragmentManager,
                                        ""
                                    )
                                }
                            }
                        }
                    )

                }
                // This is tracked even when there is no policy text and nothing opens.
                track = "bookingdetails_reddoorzpolicy_clicked"
            }
            R.id.ll_cancellation_policy -> {
                showWaitDialog(false)
                openCancellationPolicy()
                track = "bookingdetails_cancellationpolicy_clicked"
            }
            R.id.ll_modify_booking -> {
                var modifyBookingText = booking!!.blockModificationText
                // A non-empty block text replaces the modify flow. The tap is not tracked in that
                // case.
                if(modifyBookingText!=null && !modifyBookingText.isEmpty()){
                    showHtmlDialog(modifyBookingText)
                } else {
                    // These extra properties go into the bookingdetails_modifybooking_clicked
                    // event sent at the end.
                    mProperties["Check in date"] = booking!!.mCheckInDate
                    mProperties["Check out date"] = booking!!.mCheckOutDate
                    mProperties["rooms"] = booking!!.mRooms
                    mProperties["status"] = booking!!.mStatus
                    val intent = Intent(this, ModifyBookingInfoActivity::class.java)
                    intent.putStringArrayListExtra(
                        "extra_modify_dated_tnc",
                        booking!!.mBookingModifiedTerms
                    )
                    intent.putExtra("booking_salt", booking!!.mBookingSalt)
                    intent.putExtra("extra_checkin_date", booking!!.mCheckInDate)
                    intent.putExtra("extra_hotel_name", booking!!.mHotelName)
                    intent.putExtra("extra_checkout_date", booking!!.mCheckOutDate)
                    intent.putExtra(
                        "is-pah",
                        booking!!.mPaymentMethod!!.equals("Pay at Hotel", ignoreCase = true)
                    )
                    intent.putExtra("extra_nights_count", booking!!.mNights)
                    // Offline taps do not open the screen but are still tracked.
                    if (VolleyNetworkManager.isNetworkConnected(this)) {
                        startActivityForResult(
                            intent,
                            1112
                        )
                    }
                    track = "bookingdetails_modifybooking_clicked"
                }
            }
            R.id.ll_cancel_booking -> {
                try {
                    // The layout is disabled before any other work so repeated taps during the 500
                    // ms delay are ignored.
                    cancelBookingLayout.isEnabled = false
                    cancelBookingLayout.postDelayed(SwitchRunnable(this, 10), 500)
                    // If bookingDetail is null this throws before track is set, so the catch
                    // swallows it and no click event is sent.
                    val bookingDetailObj = bookingDetail!!.mSite
                    if(bookingDetailObj!= null) mProperties["hotel code"] = AnalyticsUtils3.valueOrNullString(bookingDetailObj.mHotelCode)
                    track = "bookingdetails_cancelbooking_clicked"
                    mProperties["source"] = AnalyticsUtils3.valueOrNullString(source)

                    // A Pay at Hotel booking with an outstanding add-on total above 0.0 (for
                    // example 50000.0) gets the cancellation dialog, while 0.0 goes to
                    // loadBookingDetails. A null payment method throws here and is caught below,
                    // so neither path runs.
                    val mBookingObj = bookingDetail!!.mBooking
                    if (mBookingObj.mAddOnsAmount!=null && mBookingObj.mPaymentMethod!!.equals("Pay at Hotel", ignoreCase = true)
                        && bookingDetail!!.mBooking.mAddOnsAmount.overall_total_amount_to_be_paid > 0.0) {
                        openCancellationDialog()
                    } else {
                        loadBookingDetails()
                    }

                }catch (e:java.lang.Exception) {
                    if (
                        preferences != null && preferences.isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }
            }
            R.id.ll_refund_mode_required -> {
                openRefundMode(bookingDetail!!.refundVoucher)
            }
            R.id.btnRequestLateCheckout -> {
                // Only the analytics call is guarded. The dialog below is shown even if
                // lateCheckoutBooking is null.
                try {
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Request Late Checkout Clicked",
                        lateCheckoutBooking!!.bookingSalt
                    )

                } catch (e: Exception) {
                    Logger3.debug("BookingsDetailActivity", "exception- $e")
                    if (
                        preferences != null && preferences.isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }
                val fragment =
                    LateCheckoutDialogFragment()
                fragment.booking = lateCheckoutBooking
                fragment.listener = this
                fragment.show(
                    supportFragmentManager,
                    "LateCheckoutDialogFragment"
                )
            }
            R.id.ll_view_bank_details_required -> {
                // Request code 555 is shared with the refund status screen.
                val intent =
                    Intent(this, BookingRefundDetailActivity::class.java)
                intent.putExtra(
                    "booking_salt",
                    booking!!.mBookingSalt
                );
                bookingDetail?.mSite?.let { intent.putExtra("extra_country", it.mCountry) }
                bookingDetail?.mBankDetail?.let {
                    intent.putExtra(
                        "bank_details",
                        bookingDetail?.mBankDetail
                    )
                }
                startActivityForResult(intent, 555)
            }
            R.id.ll_request_issue -> {
                openChatChannel()
            }
            R.id.btnTrackRefund -> {
                if (booking != null) {
                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_trackrefund_clicked", HashMap<String,Any?>())

                    val intent = Intent(this, BookingRefundStatusActivity::class.java)
                    intent.putExtra("booking_salt", booking!!.mBookingSalt)
                    intent.putExtra("EXTRA_BOOKING_ID", booking!!.mBookingId)
                    intent.putExtra("check in", booking!!.mCheckInDate)
                    intent.putExtra("No of Rooms", booking!!.mRooms)
                    intent.putExtra("source", source)
                    // An empty string is sent instead of null so the receiver always gets a value.
                    intent.putExtra("Booking ID", if (bookingId == null) "" else bookingId)
                    val status = booking!!.mBookingStatus
                    // A null status sends no flag. A cancelled booking gets the plain status view;
                    // any other status also asks for refund info.
                    if (status != null && !status.equals("Cancelled", ignoreCase = true)) {
                        intent.putExtra("for-refund-info", true)
                    }
                    startActivityForResult(intent, 555)
                }
            }

        }
        // For bookings with an accommodation type this overrides any Category set above.
        if(booking !=null && booking!!.accommodation_type!= null){
            mProperties["Category"] = "KOOLKOST"
        }
        // Only branches that set track send this event. Refund mode, late checkout, bank details,
        // request issue, track refund, blocked modify and help never reach it.
        if(track.isNotEmpty()) {
            AnalyticsUtils3.trackCleverTapEvent(track, mProperties)
        }
    }

}
