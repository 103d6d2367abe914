/*
 * Lets the user pick a pay-at-hotel arrival time slot and then places the booking. onCreate reads
 * the intent extras, fills a plan banner from the selected Plan and requests the slot list as
 * request 44. onSuccess shows the slots in a two-column grid through ArrivalTimeAdapter, whose
 * selectSlot stores the chosen label in selectedArrivalTime and enables the confirm button.
 * onClick builds an encoded JSON payload from the booking session, the logged-in user, the shared
 * view model and the extras, and sends it as request 45; its success opens the voucher for
 * bookingSalt. onError handles a failure of either request by showing the error layout and a
 * dialog.
 */
package com.belmelio.app.ui.activity.paylater

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.ArrivalTimeModel
import com.belmelio.app.model.HotelBookingConfirmationModel
import com.belmelio.app.model.Plan
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import java.util.concurrent.Executors
import org.json.JSONObject
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.BookingSessionHolder
import unnamed.ClickDispatcher4
import unnamed.ConfigUtils
import unnamed.ErrorLogger2
import unnamed.Logger3
import unnamed.MiscUtils2
import unnamed.PayAtHotelController
import unnamed.TaggedRunnable
import unnamed.UiUtils
import unnamed.ViewAnimationHelper

import android.view.LayoutInflater
import unnamed.DbHelper
/**
 * Activity letting the user pick an arrival time slot and confirm a Pay@Hotel booking
 */
class BookingArrivalTimeActivity : PrePaymentBaseActivity(), View.OnClickListener {

    /**
     * Label of the chosen slot, written only by ArrivalTimeAdapter.selectSlot; it stays null when
     * slots are hidden, so onClick then sends an empty arrival_time_slot.
     */
    var selectedArrivalTime: CharSequence? = null
    /**
     * Copied from the intent and sent unchanged as primary_phone_verified in the booking request.
     */
    var primaryNumberVerified: Boolean = false
    /**
     * Only chooses between the "already verified" and "verified" labels in refreshLabels.
     */
    var numberAlreadyVerified: Boolean = false
    /**
     * Sent as booking_salt in request 45 and passed to openPayAtHotelVoucher once that request
     * succeeds.
     */
    var bookingSalt: String? = null
    lateinit var mobileVerifiedView: TextView
    lateinit var selectTimeView: TextView
    lateinit var confirmButton: Button
    lateinit var progressView: View
    lateinit var arrivalTimeList: RecyclerView
    lateinit var errorLayout: LinearLayout
    lateinit var errorMessageView: TextView
    var selectedPlan: Plan? = null
    lateinit var amountToPayView: TextView
    lateinit var amountView: TextView
    lateinit var redClubLogo: ImageView
    lateinit var redClubDetailsView: TextView
    lateinit var redClubDetails2View: TextView
    lateinit var redClubPlanLayout: LinearLayout
    var selectedDiscount: String? = null
    var sourceKey: String? = null
    lateinit var roundOffMessageView: TextView
    /**
     * Value 2 gives the banner the light blue style and the rc_during_checkin label; any other
     * value, including the default 0, gives the light red style and rc_during_checkin2.
     */
    var selectedPlanType = 0
    val LOG_TAG = "BookingArrivalTimeActivity"
    /**
     * When true, the confirm button is enabled at once in onCreate and the slot grid is hidden
     * even if slots arrive, so no slot has to be chosen.
     */
    var dontShowSlots: Boolean = false
    /**
     * Sent as secondary_verified_phone only when it is non-empty.
     */
    var secondaryVerifiedPhone: String? = null
    /**
     * Grid position that is selected automatically the first time it is bound while nothing is
     * chosen; 1 is the second slot.
     */
    var selectedSlotIndex = 1

    /**
     * Sets up the views, reads the intent extras and requests the arrival time slots
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_at_hotel_arrival_time)
        setupToolbar(false, true)
        setupObservers()

        amountToPayView = findViewById(R.id.txt_amount_to_pay)
        amountView = findViewById(R.id.txt_amount)
        roundOffMessageView = findViewById(R.id.tvPahRoundOffMessage)
        mobileVerifiedView = findViewById(R.id.txt_mobile_number_verified)
        selectTimeView = findViewById(R.id.txt_select_arrival_time)
        redClubPlanLayout = findViewById(R.id.ll_redclub_plan_details)
        redClubLogo = findViewById(R.id.img_rc_logo)
        redClubDetailsView = findViewById(R.id.txt_redclub_details)
        redClubDetails2View = findViewById(R.id.txt_redclub_details2)
        confirmButton = findViewById(R.id.btn_confirm)
        AnalyticsUtils3.trackSimpleEvent("paharrivaltime_screen_visited")
        // Stays disabled until a slot is selected or the intent asks for slots to be hidden.
        confirmButton.isEnabled = false
        confirmButton.setOnClickListener(this)
        progressView = findViewById(R.id.rl_progress)
        arrivalTimeList = findViewById(R.id.rv_arrival_list)
        // Two columns, so eight slots are laid out as four rows.
        arrivalTimeList.layoutManager = GridLayoutManager(this, 2)
        errorLayout = findViewById(R.id.ll_error_layout)
        errorMessageView = findViewById(R.id.txt_error_msg)
        UiUtils.setRegularTextFont(amountToPayView)
        UiUtils.setBoldTextFont(amountView)
        UiUtils.setRegularTextFont(roundOffMessageView)
        UiUtils.setRegularTextFont(selectTimeView)
        UiUtils.setRegularTextFont(mobileVerifiedView)
        UiUtils.setBoldButtonFont(confirmButton)
        // titleView is not assigned in this class, so it must be set up by the base activity
        // before this point, e.g. in setupToolbar.
        UiUtils.setBoldTextFont(titleView)
        UiUtils.setBoldTextFont(redClubDetailsView)
        UiUtils.setRegularTextFont(redClubDetails2View)
        val intent = intent
        // Every extra is optional, and the field defaults above remain when one is missing.
        if (intent != null) {
            if (intent.hasExtra("booking_salt")) {
                bookingSalt = intent.getStringExtra("booking_salt")
            }
            if (intent.hasExtra("extra__number_already_verified")) {
                numberAlreadyVerified = intent.getBooleanExtra("extra__number_already_verified", false)
            }
            if (intent.hasExtra("extra__primary_number_verified")) {
                primaryNumberVerified = intent.getBooleanExtra("extra__primary_number_verified", false)
            }
            if (intent.hasExtra("extra_verified_secondary_number")) {
                secondaryVerifiedPhone = intent.getStringExtra("extra_verified_secondary_number")
            }
            // These two texts are shown exactly as passed; when the extras are missing, the views
            // get null and show nothing.
            amountView.text = intent.getStringExtra("extra_pah_round_off_amount")
            roundOffMessageView.text = intent.getStringExtra("extra_pah_round_off_message")
            if (intent.hasExtra("extra_selected_plan")) {
                // The extra has to be a serialized Plan, otherwise the cast throws.
                selectedPlan = intent.getSerializableExtra("extra_selected_plan") as Plan?
            }
            if (intent.hasExtra("extra_selected_discount")) {
                selectedDiscount = intent.getSerializableExtra("extra_selected_discount") as String?
            }
            if (intent.hasExtra("extra_selected_plan_type")) {
                selectedPlanType = intent.getIntExtra("extra_selected_plan_type", 0)
            }
            if (intent.hasExtra("key-source")) {
                sourceKey = intent.getStringExtra("key-source")
            }
            if (intent.hasExtra("key_dont_show_slots")) {
                val logString = "keyDontShowSlot: " + intent.getBooleanExtra("key_dont_show_slots", false)
                Logger3.debug(LOG_TAG, logString)
                dontShowSlots = intent.getBooleanExtra("key_dont_show_slots", false)
                confirmButton.isEnabled = true
                confirmButton.setBackgroundResource(R.drawable.selector_round_cornered)
            }
        }
        val selectedPlanDetail = selectedPlan
        // The banner is filled only when a plan came with the intent; without one the plan layout
        // keeps its visibility from the layout file.
        if (selectedPlanDetail != null) { // Plan might be selected by user
            if (selectedPlanType == 2) {
                var currency = AppUtils.urlDecode(selectedPlanDetail.currency_symbol)
                var discountAmountString = ""
                // A discount is used only when it is non-empty and differs, ignoring case, from
                // the text of R.string.null_string.
                if (!selectedDiscount.isNullOrEmpty() && !getString(R.string.null_string).equals(selectedDiscount, ignoreCase = true)) { // possibly user has selected discount
                    try {
                        // A non-numeric discount such as "abc" throws here; the error is only
                        // logged and the banner falls back to the plan price below.
                        val dAmount = selectedDiscount!!.toDouble()
                        // Zero or negative discounts leave discountAmountString empty, so the
                        // price is shown instead.
                        if (dAmount > 0.0) {
                            discountAmountString = AppUtils.formatCurrencyForUser(this, dAmount)
                        }
                    } catch (ex: Exception) {
                        val currentPref = preferences
                        if (currentPref != null && currentPref.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                        }
                    }
                }
                // The discount amount, when present, replaces the plan price after the currency
                // symbol.
                if (!TextUtils.isEmpty(discountAmountString)) {
                    currency = MiscUtils2.concat(currency, discountAmountString)
                } else {
                    try {
                        // If formatting the price throws, the raw price is appended to the symbol
                        // instead.
                        currency += AppUtils.formatCurrencyForUser(this, selectedPlanDetail.price)
                    } catch (ex: Exception) {
                        currency = StringBuilder(currency).append(selectedPlanDetail.price).toString()
                    }
                }
                val durHotelCheckin = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_during_checkin")
                val youCanPay = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_you_can_pay")
                // With a tab name the text reads "<you can pay> <amount> <during check-in> <tab
                // name>"; without one only the symbol and amount are shown.
                if (!TextUtils.isEmpty(selectedPlanDetail.tab_name)) {
                    currency = youCanPay + " " + currency +
                            " " + durHotelCheckin +
                            " " + selectedPlanDetail.tab_name
                }
                val flatConstant = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("you_get_flat")
                val extraDiscountConstant = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_extra_discount")
                var flatDiscountVal = ""
                // If either discount field is empty, flatDiscountVal stays empty and the second
                // line shows the two labels with nothing between them.
                if (selectedPlan != null && !TextUtils.isEmpty(selectedPlan!!.discount_type) && !TextUtils.isEmpty(selectedPlanDetail.discount_value)) {
                    // Percentage discounts show the raw value, e.g. "10" becomes "10%"; every
                    // other type is treated as a money amount.
                    if (selectedPlanDetail.discount_type.equals("percentage")) {
                        flatDiscountVal = selectedPlanDetail.discount_value + "%"
                    } else {
                        flatDiscountVal = AppUtils.urlDecode(selectedPlanDetail.currency_symbol)
                        try {
                            flatDiscountVal += AppUtils.formatCurrencyForUser(this, selectedPlanDetail.discount_value!!.toDouble())
                        } catch (ex: Exception) {
                            flatDiscountVal = StringBuilder(flatDiscountVal).append(selectedPlanDetail.discount_value).toString()
                        }
                    }
                }
                val flatDiscountString = flatConstant + " " + flatDiscountVal + " " + extraDiscountConstant
                redClubDetailsView.text = currency
                redClubDetails2View.text = flatDiscountString
                redClubPlanLayout.setBackgroundResource(R.drawable.shape_light_blue_rect)
                redClubLogo.setImageResource(R.drawable.ic_redclub_pass_logo)
                redClubPlanLayout.visibility = View.VISIBLE
            } else {
                // Same computation as the plan type 2 branch; only the check-in label key, the
                // background and the logo differ.
                var currency = AppUtils.urlDecode(selectedPlanDetail.currency_symbol)
                var discountAmountString = ""
                if (!selectedDiscount.isNullOrEmpty() && !getString(R.string.null_string).equals(selectedDiscount, ignoreCase = true)) { // possibly user has selected discount
                    try {
                        val dAmount = selectedDiscount!!.toDouble()
                        if (dAmount > 0.0) {
                            discountAmountString = AppUtils.formatCurrencyForUser(this, dAmount)
                        }
                    } catch (ex: Exception) {
                        val currentPref = preferences
                        if (currentPref != null && currentPref.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                        }
                    }
                }
                if (!TextUtils.isEmpty(discountAmountString)) {
                    currency = MiscUtils2.concat(currency, discountAmountString)
                } else {
                    try {
                        currency += AppUtils.formatCurrencyForUser(this, selectedPlanDetail.price)
                    } catch (ex: Exception) {
                        currency = StringBuilder(currency).append(selectedPlanDetail.price).toString()
                    }
                }
                val durHotelCheckin = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_during_checkin2")
                val youCanPay = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_you_can_pay")
                if (!TextUtils.isEmpty(selectedPlanDetail.tab_name)) {
                    currency = youCanPay + " " + currency + " " +
                            durHotelCheckin + " " + selectedPlanDetail.tab_name
                }
                val flatConstant = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("you_get_flat")
                val extraDiscountConstant = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_extra_discount")
                var flatDiscountVal = ""
                if (selectedPlan != null && !TextUtils.isEmpty(selectedPlan!!.discount_type) && !TextUtils.isEmpty(selectedPlanDetail.discount_value)) {
                    if (selectedPlanDetail.discount_type.equals("percentage")) {
                        flatDiscountVal = selectedPlanDetail.discount_value + "%"
                    } else {
                        flatDiscountVal = AppUtils.urlDecode(selectedPlanDetail.currency_symbol)
                        try {
                            flatDiscountVal += AppUtils.formatCurrencyForUser(this, selectedPlanDetail.discount_value!!.toDouble())
                        } catch (ex: Exception) {
                            flatDiscountVal = StringBuilder(flatDiscountVal).append(selectedPlanDetail.discount_value).toString()
                        }
                    }
                }
                val flatDiscountString = flatConstant + " " + flatDiscountVal + " " + extraDiscountConstant
                redClubDetailsView.text = currency
                redClubDetails2View.text = flatDiscountString
                redClubPlanLayout.setBackgroundResource(R.drawable.shape_light_red_rect)
                redClubLogo.setImageResource(R.drawable.ic_rc_badge)
                redClubPlanLayout.visibility = View.VISIBLE
            }
        }
        // Shows the spinner and hides both the list and the error while request 44 is pending;
        // onSuccess and onError switch these back.
        errorLayout.visibility = View.GONE
        arrivalTimeList.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        // Request the available arrival time slots
        val controller = PayAtHotelController(this)
        // The slot request carries the session locale and the app version as query parameters.
        val uri = Uri.parse("https://api.hotel-app.example/api/v10/arrival_time_slots").buildUpon()
        uri.appendQueryParameter("locale", controller.session.locale)
        uri.appendQueryParameter("app_version", "2.1.1")
        // Request id 44 is how onSuccess and onError tell the slot list apart from the booking
        // request 45.
        val apiRequest = ApiRequest3(44, 0, uri.build().toString())
        // The result comes back asynchronously through onSuccess or onError of this activity.
        controller.fetchKeyAndSend(apiRequest, ArrivalTimeModel::class.java)
    }

    /**
     * Called by api controller on error
     * Shows the error layout and an info dialog with the error message
     *
     * @param error error model
     */
    override fun onError(error: ErrorModel?) {
        // Runs for every failure, so a wait dialog opened by onClick is always closed.
        dismissProgressDialog()
        val requestId = error?.requestId
        // Only the two requests sent from this screen change the layout; a null error gives a null
        // id and is ignored apart from the dialog dismissal.
        if (requestId == 44 || requestId == 45) {
            progressView.visibility = View.GONE
            errorLayout.visibility = View.VISIBLE
            val errorMessage = error?.errorMsg
            // The same message goes to the inline error view and to a dialog; a null message
            // leaves the view empty.
            errorMessageView.text = errorMessage
            UiUtils.showInfoDialog(this, errorMessage)
        }
    }

    /**
     * Sets the localized texts once the payment view is ready
     */
    override fun refreshLabels(success: Boolean) {
        // Label texts are looked up by key through DbHelper, so they follow whatever label set
        // DbHelper holds.
        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pm_pay_at_hotel"))
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(amountToPayView, "inv_amount_to_paid")
        if (numberAlreadyVerified) {
            DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(mobileVerifiedView, "pm_number_already_verified")
        } else {
            DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(mobileVerifiedView, "pm_number_verified")
        }
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(selectTimeView, "pm_select_time")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(confirmButton, "ad_confirm_booking")
        // A single-thread executor runs one TaggedRunnable off the main thread; shutdown lets the
        // queued task finish but accepts no new work, so the thread ends afterwards.
        val labelExecutor = Executors.newSingleThreadExecutor()
        labelExecutor.execute(TaggedRunnable(this, 16))
        labelExecutor.shutdown()
    }

    override fun finish() {
        super.finish()
        // Must follow super.finish() so that the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left)
    }

    /**
     * Handle callbacks on user clicks; the confirm button sends the Pay@Hotel booking request
     *
     * @param v view clicked
     */
    override fun onClick(v: View) {
        val id = v.id
        // Only the confirm button is handled; slot clicks go to the listener set in
        // ArrivalTimeAdapter.
        if (id == R.id.btn_confirm) {
            // The wait dialog is closed by dismissProgressDialog in onSuccess or onError.
            showWaitDialog(false)
            // Guest name and phone come from the process-wide booking session singleton filled
            // earlier in the booking flow.
            val transientSession = BookingSessionHolder.getInstance().bookingSessionModel
            val controller = PayAtHotelController(this)
            val bookingSalt = bookingSalt
            val guestTitle = transientSession.mTitle
            val firstName = transientSession.mFirstName
            val lastName = transientSession.mLastName
            val mPhoneNumber = transientSession.mCompletePhoneNumber
            val isPrimary = primaryNumberVerified
            val secondaryPhone = secondaryVerifiedPhone
            // These shared view model values may be null; each is sent only when non-empty.
            val userClubMembershipId = pnSharedViewModel.memberIdLiveData.value
            val userBookingSubscriptionId = pnSharedViewModel.bookingSubscriptionId.value
            val couponCode = pnSharedViewModel.promoCodeLiveData.value
            val sourceKey = sourceKey
            val redLoyaltyId = pnSharedViewModel.redLoyaltyId.value
            var selectedArrivalTimeString = ""
            if (selectedArrivalTime != null) {
                selectedArrivalTimeString = selectedArrivalTime.toString()
            }
            val context = controller.context
            val session = controller.session
            val currencyToDisplay = session.currencyUpper
            val currentLocale = session.locale
            val basePath = session.getBasePath()
            // Starts from the guest email and is replaced by the login email only for a logged-in
            // user who is not booking for someone else.
            var userEmail = BookingSessionHolder.getInstance().bookingSessionModel.mGuestEmail
            var userPhone = ""
            val appUserModel = session.loginUser
            if (appUserModel != null && !BookingSessionHolder.getInstance().bookingSessionModel.mBookingForSomene) {
                if (!TextUtils.isEmpty(appUserModel.email)) {
                    userEmail = appUserModel.email
                }
                if (!TextUtils.isEmpty(appUserModel.phone)) {
                    userPhone = appUserModel.phone
                }
            }
            val uri = Uri.parse("https://api.hotel-app.example/api/v16/pay_at_hotel_payment").buildUpon()
            // Request id 45 routes the response to the voucher branch of onSuccess.
            val apiRequest = ApiRequest3(45, 1, uri.build().toString())
            try {
                val requestModel = JSONObject()
                val guestRequestModel = JSONObject()
                val bookingAddOnId = BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id
                // Zero or negative add-on ids are left out of the payload.
                if (bookingAddOnId > 0) {
                    requestModel.put("booking_add_on_id", bookingAddOnId)
                }
                if (!TextUtils.isEmpty(currentLocale)) {
                    requestModel.put("locale", currentLocale)
                }
                if (!TextUtils.isEmpty(currencyToDisplay)) {
                    requestModel.put("currency", currencyToDisplay)
                }
                if (!TextUtils.isEmpty(basePath)) {
                    requestModel.put("base_path", basePath)
                }
                if (!TextUtils.isEmpty(bookingSalt)) {
                    requestModel.put("booking_salt", bookingSalt)
                }
                if (!TextUtils.isEmpty(userEmail)) {
                    requestModel.put("email", userEmail)
                }
                controller.addShopbackTransactionId(requestModel)
                // Removes every plus sign, e.g. "+15550100" becomes "15550100".
                if (!TextUtils.isEmpty(userPhone)) { // without any + sign
                    if (userPhone.contains("+")) {
                        userPhone = userPhone.replace("+", "")
                    }
                }
                // Sent even when empty, unlike most other optional fields.
                requestModel.put("user_phone", userPhone)
                if (!TextUtils.isEmpty(session.getTravelPurpose())) {
                    requestModel.put("travel_intent", session.getTravelPurpose())
                }
                requestModel.put("club_membership_flag", BookingSessionHolder.getInstance().bookingSessionModel.mIsClubMemberShipFlagAdded)
                requestModel.put("primary_phone_verified", isPrimary)
                if (!TextUtils.isEmpty(secondaryPhone)) {
                    requestModel.put("secondary_verified_phone", secondaryPhone)
                }
                requestModel.put("app_version", "2.1.1")
                requestModel.put("app_type", "android")
                // The two abandoned-cart source keys both set is_abandoned_booking; only the
                // direct variant also adds abandoned_source.
                if (sourceKey != null && sourceKey.equals("cartabandon_propertypopup", ignoreCase = true)) {
                    requestModel.put("is_abandoned_booking", "true")
                }
                if (!TextUtils.isEmpty(currentLocale)) {
                    requestModel.put("arrival_time_slot", selectedArrivalTimeString)
                }
                if (sourceKey != null && sourceKey.equals("cartabandon_propertypopup_direct", ignoreCase = true)) {
                    requestModel.put("abandoned_source", "direct")
                    requestModel.put("is_abandoned_booking", "true")
                }
                if (!TextUtils.isEmpty(guestTitle)) {
                    guestRequestModel.put("title", guestTitle)
                }
                if (!TextUtils.isEmpty(firstName)) {
                    guestRequestModel.put("first_name", firstName)
                }
                if (!TextUtils.isEmpty(lastName)) {
                    guestRequestModel.put("last_name", lastName)
                }
                // The guest phone gets the same plus-sign stripping as user_phone and is always
                // put, even when empty.
                var completePhone = mPhoneNumber
                if (!TextUtils.isEmpty(completePhone) && completePhone.contains("+")) { // strip the plus sign
                    completePhone = completePhone.replace("+", "")
                }
                guestRequestModel.put("phone", completePhone)
                // country_id is chosen in this order: the session nationality when it is marked
                // true and no deep-link flag is pending; BelmeLioApp.sessionCount while the
                // deep-link flag is pending; the session nationality during the membership flow; a
                // positive BelmeLioApp.launchCount; and finally the nationality id of the locale
                // for the current domain.
                if (session.nationalityData != null && session.hasTrueNationality() && !BelmeLioApp.pendingDeepLinkFlag) {
                    guestRequestModel.put("country_id", "" + session.nationalityData!!.id)
                    guestRequestModel.put("true_nationality", true)
                } else if (BelmeLioApp.pendingDeepLinkFlag) {
                    guestRequestModel.put("country_id", "" + BelmeLioApp.sessionCount)
                    guestRequestModel.put("true_nationality", BelmeLioApp.isMembershipFlow)
                } else if (session.nationalityData != null && !session.hasTrueNationality() && BelmeLioApp.isMembershipFlow) {
                    guestRequestModel.put("country_id", "" + session.nationalityData!!.id)
                    guestRequestModel.put("true_nationality", true)
                } else if (BelmeLioApp.launchCount > 0) {
                    guestRequestModel.put("country_id", BelmeLioApp.launchCount)
                    guestRequestModel.put("true_nationality", false)
                } else {
                    val currentDomain = session.getDomainName()
                    if (!TextUtils.isEmpty(currentDomain)) {
                        val localeDataModel = controller.settings.getLocale(currentDomain)
                        if (localeDataModel != null && !TextUtils.isEmpty(localeDataModel.mNationalityId)) {
                            guestRequestModel.put("country_id", localeDataModel.mNationalityId)
                            guestRequestModel.put("true_nationality", false)
                        }
                    }
                }
                if (!TextUtils.isEmpty(couponCode)) {
                    requestModel.put("coupon_code", couponCode)
                }
                // A failure to read the analytics id is only logged, so the booking request is
                // still built.
                try {
                    if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(context))) {
                        guestRequestModel.put("android_appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                    }
                } catch (ex: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(controller), ex.message, ex)
                    }
                }
                requestModel.put("guest_detail", guestRequestModel)
                // myself_booking is added only while the deep-link flag is not pending.
                if (!BelmeLioApp.pendingDeepLinkFlag) {
                    requestModel.put("myself_booking", "true")
                }
                if (!TextUtils.isEmpty(session.getDomainName())) {
                    requestModel.put("domain_name", session.getDomainName())
                }
                if (!TextUtils.isEmpty(userClubMembershipId)) {
                    requestModel.put("user_club_membership_id", userClubMembershipId)
                }
                if (!TextUtils.isEmpty(userBookingSubscriptionId)) {
                    requestModel.put("user_booking_subscription_id", userBookingSubscriptionId)
                }
                if (!TextUtils.isEmpty(redLoyaltyId)) {
                    requestModel.put("user_red_loyalty_id", redLoyaltyId)
                }
                // The whole payload goes out as one "data" parameter, produced by
                // AppUtil.encryptAndEncode with a value stored in AppPreferences.
                apiRequest.addParam(AppUtil.encryptAndEncode(requestModel.toString(), AppPreferences.getInstance(context).getTmpData()), "data")
            } catch (ex: Exception) {
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logException(ex, AppUtil.classTag(controller))
                }
            }
            controller.fetchKeyAndSend(apiRequest, HotelBookingConfirmationModel::class.java)
            AnalyticsUtils3.sendGaCategoryAction("Done - check-in time popup", "Done")
            try {
                // preferences!! throws when preferences is null; that is caught and logged, and
                // then isAppOpenFlow is not reset.
                preferences!!.setPaymentInProgress(true)
                BelmeLioApp.isAppOpenFlow = false
            } catch (ex: Exception) {
                val currentPref = preferences
                if (currentPref != null && currentPref.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                }
            }
        }
    }

    /**
     * Called by api controller on response
     *
     * @param response api response
     */
    override fun onSuccess(response: ApiResponse) {
        // Closes the wait dialog that onClick opened; for request 44 no dialog is open.
        this.dismissProgressDialog()
        when (response.requestId) {
            44 -> {
                val duration = resources.getInteger(R.integer.anim_duration_medium)
                ViewAnimationHelper.fadeOutAndHide(duration, progressView)
                ViewAnimationHelper.fade(duration, arrivalTimeList)

                // The cast relies on request 44 having been sent with ArrivalTimeModel as the
                // response class in onCreate.
                val arrivalTimeModel = response.data as ArrivalTimeModel
                val arrivalTimeSlots = arrivalTimeModel.arrivalTimeSlots
                // A null or empty slot list shows the generic error label and hides the grid and
                // its heading.
                if (arrivalTimeSlots != null && !arrivalTimeSlots.isEmpty()) {
                    // With dontShowSlots no adapter is set, so selectedArrivalTime stays null.
                    if (!dontShowSlots) {
                        val arrivalTimeAdapter = ArrivalTimeAdapter(arrivalTimeSlots)
                        arrivalTimeList.adapter = arrivalTimeAdapter
                    } else {
                        arrivalTimeList.visibility = View.GONE
                        selectTimeView.visibility = View.GONE
                    }
                } else {
                    errorLayout.visibility = View.VISIBLE
                    errorMessageView.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_error_occured")
                    arrivalTimeList.visibility = View.GONE
                    selectTimeView.visibility = View.GONE
                }
            }
            45 -> {
                val belmeLioApp = application as BelmeLioApp
                // The booking is done at this point; the voucher is opened for the same
                // bookingSalt that was sent in the request.
                belmeLioApp.openPayAtHotelVoucher(this, bookingSalt, false, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Adapter populating the available arrival times into the grid view
     */
    inner class ArrivalTimeAdapter(val arrivalTimeSlots: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The slot view currently highlighted, so that selecting another one can clear its
         * selected state.
         */
        var selectedTimeSlot: TextView? = null

        init {
            // An index past the end, e.g. 3 with three slots, is reset to 1.
            if (selectedSlotIndex >= arrivalTimeSlots.size) {
                selectedSlotIndex = 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_hotel_arriva_time_row, parent, false)
            return ArrivalTimeViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val arrivalTimeViewHolder = holder as ArrivalTimeViewHolder
            val arrivalTime = arrivalTimeSlots[position]
            arrivalTimeViewHolder.slotTextView.text = arrivalTime
            // Selection is re-derived on every bind by comparing labels, so a recycled view never
            // keeps the highlight of the slot it showed before.
            val isChosen = arrivalTime == selectedArrivalTime?.toString()
            arrivalTimeViewHolder.slotTextView.isSelected = isChosen
            if (isChosen) {
                selectedTimeSlot = arrivalTimeViewHolder.slotTextView
            }
            // The listener is built from this adapter and the holder; it is replaced on each bind
            // so it always refers to the current holder.
            val clickListener = ClickDispatcher4(3, this, arrivalTimeViewHolder)
            arrivalTimeViewHolder.slotTextView.setOnClickListener(clickListener)
            // Auto-selects the default slot only while nothing is highlighted, e.g. with four
            // slots and no choice, binding position 1 selects the second slot and enables confirm.
            if (position == selectedSlotIndex && selectedTimeSlot == null) {
                selectSlot(arrivalTimeViewHolder, arrivalTimeViewHolder.slotTextView)
            }
        }

        override fun getItemCount(): Int {
            return arrivalTimeSlots.size
        }

        /**
         * Stores the holder's label as the chosen arrival time, enables confirm and moves the
         * highlight from the old slot view to this one, so only one slot looks selected.
         */
        fun selectSlot(arrivalTimeViewHolder: ArrivalTimeViewHolder, slotView: View) {
            val slotLabel = arrivalTimeViewHolder.slotTextView.text
            selectedArrivalTime = slotLabel
            slotView.isSelected = true
            confirmButton.isEnabled = true
            confirmButton.setBackgroundResource(R.drawable.selector_round_cornered)
            if (slotView.isSelected) {
                if (selectedTimeSlot != null && selectedTimeSlot != slotView) {
                    selectedTimeSlot!!.isSelected = false
                }
                selectedTimeSlot = slotView as TextView
            } else {
                selectedTimeSlot = null
            }
        }
    }

    /**
     * View holder for a single arrival time slot
     */
    inner class ArrivalTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout's root view must be a TextView, or this cast throws while the holder is
         * created.
         */
        val slotTextView: TextView = view as TextView

        init {
            UiUtils.setRegularTextFont(slotTextView)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
