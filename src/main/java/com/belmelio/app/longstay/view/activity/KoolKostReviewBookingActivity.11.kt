package com.belmelio.app.longstay.view.activity

import unnamed.ApiClient2
import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.CheckPhoneVerificationModel
import com.belmelio.app.model.Country
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.PayAtHotelAvailabilityModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import unnamed.AddOnsResponseCallback
import unnamed.AddonSelectionListener
import unnamed.ApiResponse
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.CommonController
import unnamed.DialogListener
import unnamed.MiscUtils
import unnamed.PayAtHotelController
import unnamed.PhoneNumberHelper
import unnamed.UiUtils

import unnamed.ErrorLogger2
/**
 * Review-booking screen for this booking flow. onApiResult routes every API result by request
 * code, and much of the state here (booking, promo, pay-at-hotel flags) is set from those results.
 */
open class KoolKostReviewBookingActivity : BaseActivity() , View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
    DialogListener.LoadCallback, ViewTreeObserver.OnGlobalLayoutListener,
    TravelPurposeWidget.TravelPurposeListener, AddonsFragment.AddOnsListener,
    AddonSelectionListener.AddonsListener, BookingListener {

    lateinit var headerView: TextView
    lateinit var headerLayout: RelativeLayout
    lateinit var footerLayout: RelativeLayout
    lateinit var headerDivider: View
    lateinit var countryPickerButton: Button
    lateinit var dialCodeView: TextView
    lateinit var editButton: Button
    lateinit var mealText: TextView
    lateinit var corporateDiscountText: TextView
    var captchaView: CaptchaView? = null

    lateinit var contactLayout: LinearLayout
    lateinit var emailLayout: AdvanceTextInputLayout
    lateinit var countrySpinner: Spinner
    lateinit var phoneInput: EditText

    lateinit var firstNameLayout: TextInputLayout
    lateinit var lastNameLayout: TextInputLayout
    lateinit var genderSpinner: Spinner
    lateinit var countryCodeSpinner: Spinner

    var promoMessageView: TextView? = null
    var discountLayout: LinearLayout? = null
    var promoCodeInput: EditText? = null
    var discountLabel: TextView? = null
    var discountView: TextView? = null

    var advancePriceText: TextView? = null
    var bookingSalt: String? = null
    var bookingReference: String? = null
    var bookingCode: String? = null
    var hotelCity: String? = null
    var roomType: RoomPriceModel.RoomType? = null

    var promoDiscount: String? = null
    var promoCode: String = ""
    var discountLabelText: String = ""
    var currencyCode: String? = null
    var currencySymbol: String = ""
    lateinit var payAtHotelButton: PayAtHotelButton
    lateinit var addOnsLayoutView: View
    var guestAlertContainer: View? = null

    var roundOffMessage: String = ""

    var blacklistReason: String? = null
    var promoApplied = false
    var autoSelectAddons: Boolean = true
    var isBookingConfirmed: Boolean = false
    var isLoading: Boolean = false
    var payAtHotelRequested: Boolean = false
    var isNewUser: Boolean = false
    var guestDetailsFilled: Boolean = false
    var guestEmail: String? = null
    var breakfastAddonsPending = false
    var booking: HotelAvailabilityModel.Booking? = null

    lateinit var countries: MutableList<CountryModel>

    /**
     * The incomplete booking is passed on only when one is stored and the selected room type is
     * not a sale room. In every other case, null goes to applyBookingModels.
     */
    override fun onApiResult(apiResponse: ApiResponse) {

        val incompleteBookings = preferences.getIncompleteBookings()
        if (incompleteBookings != null && incompleteBookings.size > 0) {
            val firstIncompleteBooking = incompleteBookings[0]
        }

        val incompleteBookingModel = preferences.getIncompleteBooking()
        var phoneVerificationModel: CheckPhoneVerificationModel? = null
        var hotelAvailabilityModel: HotelAvailabilityModel? = null
        var incompleteBookingModel_CA: IncompleteBookingModel? = null
        val roomType = this.roomType
        if (incompleteBookingModel != null
            && roomType != null
            && !roomType.mSaleRoom
        ) {
            incompleteBookingModel_CA = preferences.getIncompleteBooking()
        }

        when (apiResponse.requestCode) {
            10 -> {
                applyBookingModels(parseHotelAvailability(apiResponse), incompleteBookingModel_CA)
            }
            39 -> {
                // The payload is an encrypted DataModelResponse. It is decrypted with the stored
                // key and then parsed with Gson. A decode or parse failure is only logged and
                // leaves the model null.
                val hotelAvailabilityResponse = apiResponse.payload as DataModelResponse?
                hotelAvailabilityResponse?.let {
                    if (!TextUtils.isEmpty(it.data)) {
                        try {
                            val response = AppUtil.decryptAndDecode(
                                it.data, preferences.getTmpData()
                            )
                            hotelAvailabilityModel = Gson().fromJson(
                                response,
                                HotelAvailabilityModel::class.java
                            )
                        } catch (e: Exception) {
                            val preferences = this.preferences
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logException(e, AppUtil.classTag(this))
                            }
                        }
                    }
                }
                // This runs even when decoding failed, so applyBookingModels must accept a null
                // availability model.
                applyBookingModels(hotelAvailabilityModel, incompleteBookingModel_CA)
            }
            43 -> {
                // The progress dialog is dismissed here only while autoSelectAddons is true.
                // Otherwise it is left for a later step to close.
                if (autoSelectAddons) {
                    dismissProgressDialog()
                }
                apiResponse.payload.also {
                    val availabilityModel = it as PayAtHotelAvailabilityModel?
                    if (availabilityModel != null) {
                        payAtHotelButton.setPayAtHotelAvailability(availabilityModel.mIsPayLaterAvailable)
                        if (availabilityModel.mIsPayLaterAvailable) {
                            payAtHotelButton.visibility = View.VISIBLE
                            // The request flag is cleared before proceeding, so a repeated
                            // availability response does not start the login flow a second time.
                            if (payAtHotelRequested) {
                                payAtHotelRequested = false
                                checkLoginAndProceed()
                            }
                        } else {
                            // Blacklist message is shown when pay at hotel was requested
                            if (!TextUtils.isEmpty(
                                    availabilityModel.mReasonCode
                                )
                            ) {
                                // blacklistReason is replaced only when a reason code is present.
                                // With no code, the previous reason stays and is what the dialog
                                // below shows.
                                blacklistReason = availabilityModel.mReason
                                // Only these two codes hide the button. Any other code keeps it
                                // visible, so tapping it can still show the reason.
                                when (availabilityModel.mReasonCode) {
                                    "site_blacklisted", "room_pah_not_avail" -> payAtHotelButton.visibility =
                                        View.GONE
                                    else -> payAtHotelButton.visibility = View.VISIBLE
                                }
                            }
                            // The reason dialog and the analytics event appear only when the user
                            // tapped pay at hotel, not on a background availability check.
                            if (payAtHotelRequested) {
                                payAtHotelRequested = false
                                UiUtils.showInfoDialog(this, blacklistReason)
                                AnalyticsUtils3.sendGaCategoryAction(
                                    "Pay now",
                                    "pay now - Blacklist"
                                )
                            }
                        }
                    }
                }
            }
            51 -> {
                if (autoSelectAddons) {
                    dismissProgressDialog()
                }
                val verificationResponse = apiResponse.payload as DataModelResponse?
                verificationResponse?.let {
                    if (!TextUtils.isEmpty(it.data)) {
                        try {
                            val response = AppUtil.decryptAndDecode(
                                it.data, preferences.getTmpData()
                            )
                            phoneVerificationModel = Gson().fromJson(
                                response,
                                CheckPhoneVerificationModel::class.java
                            )
                        } catch (e: Exception) {
                            val preferences = this.preferences
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logException(e, AppUtil.classTag(this))
                            }
                        }
                    }
                }

                val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
                phoneVerificationModel?.let {
                    if (it.mIsPhoneVerified) {

                        // A verified number does not navigate while isLoading is set.
                        // checkLoginAndProceed clears the flag before verification starts.
                        if (isLoading) return

                        // Payment type 0 goes to pay now and type 1 goes to the arrival-time
                        // screen. Other values do nothing here.
                        when (sessionModel.mPaymentType) {
                            0 -> navigateToPayNow(4)
                            1 -> openArrivalTimeScreen()
                        }
                    } else {
                        // The flow name decides only whether the captcha is checked below. Only
                        // the pay-now new-user flow is gated by it.
                        val flow =
                            when (sessionModel.mPaymentType) {
                                0 -> if (isNewUser) "PayNowNewUserFlow" else "PaymentVerifyflow"
                                1 -> "PAHbookingflow"
                                else -> ""
                            }

                        // Check captcha if flow is paynow newuser
                        if ("PayNowNewUserFlow".equals(
                                flow,
                                ignoreCase = true
                            )
                        ) {
                            val captchaView = this.captchaView
                            // The captcha blocks the OTP step only when it is visible and fails
                            // validation. In that case, focus moves to it and the method returns
                            // without opening the dialog.
                            if (captchaView != null && AppUtil.isVisible(captchaView) && !captchaView.validate()) {
                                captchaView.requestFocus()
                                roundOffMessageCheck()
                                return
                            }
                        }

                        if (!it.mIsPhoneVerified) {
                            // The full number is the dial code text followed by the entered
                            // digits, with no separator between them.
                            val dialog = OtpVerificationDialogFragment.newInstance(
                                TextUtils.concat(
                                    dialCodeView.text,
                                    getEnteredPhoneNumber()
                                ).toString(),
                                it.mRequestId,
                                emailLayout.editText!!.text.toString(),
                                it.resendTimeInSeconds,
                                bookingReference,
                                bookingCode,
                                true,
                                "KKReviewBooking",
                                guestEmail
                            )
                            val fragmentManager = supportFragmentManager
                            val transaction =
                                MiscUtils.wrapFragmentManager(fragmentManager, supportFragmentManager)
                            transaction.doAddOp(
                                0, dialog,
                                "OtpVerificationDialogFragment",
                                1
                            )
                            transaction.mlvrn4BMyU()
                        } else {
                            UiUtils.showInfoDialog(
                                this,
                                localizationManager.getLocalizedString("pm_number_already_verified")
                            )
                        }
                    }
                }
            }
            18 -> {
                dismissProgressDialog()
                // Parsing also updates the booking data as a side effect. The returned model is
                // used here only for analytics.
                val promoAvailabilityModel = parseHotelAvailability(apiResponse)
                onPromoCodeApplied()

                // Analytics
                try {
                    // Analytics errors are caught and only logged, so a tracking failure never
                    // undoes the applied promo code.
                    val params = HashMap<String, Any?>()
                    params["result"] = "success"
                    params["promocode"] = AnalyticsUtils3.valueOrNullString(promoCodeInput!!.text.toString())
                    // On success this key carries the literal string "null", not a null value.
                    params["failed message"] = "null"
                    params["Category"] = "KOOLKOST"
                    if (promoAvailabilityModel != null) {
                        val mBooking = promoAvailabilityModel.mBooking
                        if (mBooking != null) {
                            params["redclub_maxlimit_applied"] = mBooking.maxDisApplied
                        }
                    }

                    AnalyticsUtils3.trackCleverTapEvent("promocode_applied", params)
                } catch (e: Exception) {
                    val preferences = this.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }
            }
            19 -> {
                dismissProgressDialog()
                // The result is discarded. The call is made only so updateBookingData refreshes
                // prices before the promo fields are reset.
                parseHotelAvailability(apiResponse)
                resetPromoCode()
            }
            143 -> {
                dismissProgressDialog()
                // Open voucher
                (application as BelmeLioApp).openBookingVoucher(
                    this,
                    booking!!.mSalt, "Pay At Hotel", null
                )
            }
            144 -> {
                showWaitDialog(false)
                startPhoneVerification()
            }
        }
    }

    /**
     * With no booking, no request is made. The request carries a single-item list holding the
     * booking salt, plus the language and currency.
     */
    fun fetchAddOns() {
        val booking = booking ?: return
        showWaitDialog(false)
        if (TextUtils.isEmpty(booking.mSalt)) return
        val list = ArrayList<String>()
        list.add(booking.mSalt)
        val api = ApiClient2.apiInstanceApi
        val addOnRequestPayLoad = AddOnRequestPayLoad(
            list, preferences.getLanguageCode(),
            0, true, false, currencyCode
        )
        api.getAddOns(addOnRequestPayLoad).enqueue(AddOnsResponseCallback(this))
    }

    /**
     * The login user's contact details are always copied into the session. The form fields are
     * filled and locked only when the login model has a user.
     */
    fun prefillUserInfo() {

        val loginUserModel = preferences.loginUser
        val bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        bookingSessionModel.mCompletePhoneNumber = loginUserModel.phone
        bookingSessionModel.mGuestEmail = loginUserModel.email
        bookingSessionModel.mFirstName = loginUserModel.firstName
        bookingSessionModel.mLastName = loginUserModel.lastName

        if (loginUserModel.user != null) {
            emailLayout.setSafeText(loginUserModel.email)
            // The email of a logged-in user is shown but cannot be edited.
            emailLayout.isEnabled = false
            if (firstNameLayout.editText != null) firstNameLayout.editText!!.setText(loginUserModel.firstName)
            if (lastNameLayout.editText != null) lastNameLayout.editText!!.setText(loginUserModel.lastName)

            // Set gender
            if (!TextUtils.isEmpty(loginUserModel.gender)) {
                // Any non-empty gender other than "male" selects position 1. An empty gender
                // selects position 0.
                if (loginUserModel.gender == "male") {
                    genderSpinner.setSelection(0)
                } else {
                    genderSpinner.setSelection(1)
                }
            } else {
                genderSpinner.setSelection(0)
            }
            val phone = loginUserModel.phone
            if (!TextUtils.isEmpty(phone)) {
                phoneInput.setText(phone)
                // Numbers shorter than 5 characters are not parsed. They, and every parse failure
                // below, fall back to spinner position 95.
                if (phone!!.length >= 5) {
                    try {
                        val phoneNumberUtil = PhoneNumberHelper.getInstance()
                        try {
                            val phoneNumber = phoneNumberUtil.parse(
                                if (phone.startsWith("+")) phone else "+$phone"
                            )
                            val countryCode = phoneNumber.countryCode
                            val countryModel = CountryModel(countryCode)
                            // The lookup depends on CountryModel equality for the parsed country
                            // code. A miss uses the fallback position.
                            val countryIndex = countries.indexOf(countryModel)
                            if (countryIndex != -1) {
                                countryCodeSpinner.setSelection(countryIndex)
                            } else {
                                countryCodeSpinner.setSelection(95)
                            }
                            // The dial code is shown in its own view and the input is replaced
                            // with the national number, so the country code is not kept twice in
                            // the input.
                            dialCodeView.setText("+$countryCode")
                            phoneInput.setText(phoneNumber.nationalNumber.toString())
                        } catch (e: NumberParseException) {
                            countryCodeSpinner.setSelection(95)
                        } catch (e: Exception) {
                            countryCodeSpinner.setSelection(95)
                        }
                    } catch (e: Exception) {
                        val preferences = this.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(
                                AppUtil.classTag(this),
                                e.message,
                                e
                            )
                        }
                        countryCodeSpinner.setSelection(95)
                    }
                } else {
                    countryCodeSpinner.setSelection(95)
                }
            } else {
                // With no phone on the account, the country comes from preferences and the phone
                // controls are unlocked for entry.
                UiUtils.selectCountry(
                    countryCodeSpinner,
                    preferences.getCountryCode()
                )

                // Un-lock other view as phone number is empty
                phoneInput.isEnabled = true
                countryCodeSpinner.isEnabled = true
                dialCodeView.isEnabled = true
            }
        } else {
            UiUtils.selectCountry(
                countryCodeSpinner,
                preferences.getCountryCode()
            )
        }
    }

    /**
     * Add-ons chosen with pahOnly that cannot be paid at the hotel raise an alert before
     * proceeding. An empty selection sets booking_add_on_id to -1 and continues down the matching
     * payment path.
     */
    fun applyAddOnSelection(
        addOns: ArrayList<BookingAddOn>,
        addOnsInPAH: ArrayList<AddOn>,
        pahOnly: Boolean,
        canFetch: Boolean
    ) {
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        if (!addOns.isEmpty()) {
            if (pahOnly) {
                val addOnsNotInPah = getAddOnsNotInPah()
                if (!addOnsNotInPah.isEmpty()) {
                    showAddonsPahAlert(addOnsNotInPah, addOnsInPAH, true, canFetch)
                } else {
                    proceedWithAddOns(addOns, true, canFetch)
                }
            } else {
                proceedWithAddOns(addOns, false, canFetch)
            }
        } else {
            if (pahOnly) {
                sessionModel.booking_add_on_id = -1
                onPayButtonClicked()
            } else {
                sessionModel.booking_add_on_id = -1
                continueWithoutAddOns()
            }
        }
    }

    /**
     * isLoading is cleared first, so the verified-number branch in onApiResult is not skipped
     * after this call.
     */
    fun checkLoginAndProceed() {
        isLoading = false
        showWaitDialog(false)
        // Logged in users continue with the server time, others verify their phone number
        if (preferences.isLoggedIn) {
            CommonController(this).fetchServerTime()
        } else {
            startPhoneVerification()
        }
    }

    fun submitPaymentRequest() {
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        val payAtHotelController = PayAtHotelController(this)
        showWaitDialog(true)
        val booking = this.booking
        // booking must be non-null. Both the booking's own promo code and the screen's promoCode
        // are sent.
        payAtHotelController.requestCorporatePayment(
            booking!!.mSalt, sessionModel.mTitle, sessionModel.mFirstName, sessionModel.mLastName, sessionModel.mCompletePhoneNumber,
            booking.mPromoCode, promoCode, true
        )
    }

    override fun onPaymentTypeReady() {
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        // Payment types other than 0 and 1 are ignored.
        when (sessionModel.mPaymentType) {
            1 -> openArrivalTimeScreen()
            0 -> navigateToPayNow(5)
            else -> {
            }
        }
    }

    /**
     * The payload may be an encrypted DataModelResponse or an already-parsed model.
     * updateBookingData runs only on a successfully obtained model. The result is null on empty
     * data, a failed decode, or any other payload type.
     */
    fun parseHotelAvailability(apiResponse: ApiResponse): HotelAvailabilityModel? {
        val payload = apiResponse.payload
        var hotelAvailabilityModel: HotelAvailabilityModel? = null
        if (payload is DataModelResponse) {
            val availabilityResponse = payload as DataModelResponse?
            if (availabilityResponse != null && !TextUtils.isEmpty(availabilityResponse.data)) {
                try {
                    val response = AppUtil.decryptAndDecode(
                        availabilityResponse.data, preferences.getTmpData()
                    )
                    val parsedModel = Gson().fromJson(
                        response,
                        HotelAvailabilityModel::class.java
                    )
                    hotelAvailabilityModel = parsedModel
                    updateBookingData(parsedModel)
                } catch (e: Exception) {
                    val preferences = this.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(e, AppUtil.classTag(this))
                    }
                }
            }
        } else if (payload is HotelAvailabilityModel) {
            hotelAvailabilityModel = payload
            updateBookingData(payload)
        }
        return hotelAvailabilityModel
    }

    /**
     * The header divider is shown while the layout is disabled and hidden while it is enabled.
     * Only direct children are toggled, not nested descendants.
     */
    fun setLayoutEnabled(layout: LinearLayout?, enabled: Boolean) {
        if (layout == null) return
        if (enabled) {
            headerDivider.visibility = View.GONE
        } else {
            headerDivider.visibility = View.VISIBLE
        }
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child != null) child.isEnabled = enabled
        }
    }

    fun openArrivalTimeScreen() {
        var passData: Country? = null
        // The selected country is saved only in the membership flow when no deep link is pending.
        if (BelmeLioApp.isMembershipFlow && !BelmeLioApp.pendingDeepLinkFlag) {
            passData = countrySpinner.selectedItem as Country?
            preferences.saveCountry(passData)
        }
        val args = Bundle()
        val arrivalTimeIntent = Intent(
            this,
            BookingArrivalTimeActivity::class.java
        )
        arrivalTimeIntent.putExtra("extra_user_redclub_membership_id", null as String?)
        arrivalTimeIntent.putExtra("booking_salt", bookingSalt)
        arrivalTimeIntent.putExtra("key-source", promoCode)
        var formattedDiscount: String?
        try {
            // When discountLabelText does not parse as a number, the raw text is appended after
            // the currency symbol without amount formatting.
            formattedDiscount = AppUtils.urlDecode(currencySymbol) +
                    AppUtils.formatCurrencyForUser(this, discountLabelText.toDouble())
        } catch (e: Exception) {
            formattedDiscount = AppUtils.urlDecode(currencySymbol) + discountLabelText
        }
        // The promo extras are sent only when a promo is applied. promoCodeInput and
        // promoMessageView must be non-null in that case.
        if (promoApplied) {
            arrivalTimeIntent.putExtra("extra_promo_code", promoCodeInput!!.text.toString())
            arrivalTimeIntent.putExtra("extra_promo_code_discount", promoDiscount)
            arrivalTimeIntent.putExtra("extra_promo_code_msg", promoMessageView!!.text.toString())
        }
        arrivalTimeIntent.putExtra("extra_pah_round_off_message", roundOffMessage)
        arrivalTimeIntent.putExtra("extra_pah_round_off_amount", formattedDiscount)
        arrivalTimeIntent.putExtra("extra__number_already_verified", true)
        arrivalTimeIntent.putExtra("extra__primary_number_verified", true)
        arrivalTimeIntent.putExtra(
            "extra_verified_secondary_number",
            BookingSessionHolder.getInstance().getBookingSessionModel().mCompletePhoneNumber
        )

        startActivity(arrivalTimeIntent)
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
    }
}
