package com.belmelio.app.longstay.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.Country
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

import unnamed.AddOnAnalytics
import unnamed.AppUtils
import unnamed.BaseActivity2
import unnamed.Logger3
import unnamed.CountryListCallback
import unnamed.BookingSessionHolder
import unnamed.BookingListener
import unnamed.StringUtils2
import unnamed.ApiClient2
import unnamed.BookingApiClient2
import unnamed.UiUtils
import unnamed.ErrorLogger2
import unnamed.AddonSelectionListener
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.DialogListener2

import unnamed.DbHelper
class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, DialogListener2.LoadCallback,
    ViewTreeObserver.OnGlobalLayoutListener, TravelPurposeWidget.IntentSelectListener,
    AddonsFragment.AddOnsListener, AddonSelectionListener.AddonsListener, BookingListener {
    var currencyCode: String? = null

    var totalPayableAmount: Double? = null
    var isBookingForOther = false
    var firstNameLayout: TextInputLayout? = null
    var lastNameLayout: TextInputLayout? = null
    var phoneInput: EditText? = null
    var emailLayout: AdvanceTextInputLayout? = null
    var guestTitle: String? = null
    var dialCodeView: TextView? = null
    var corporateDiscountText: TextView? = null
    var pahAvailable = false
    var discountLayout: LinearLayout? = null
    var bookingForOthersRadio: AppCompatRadioButton? = null
    var advanceMessageText: TextView? = null
    var amountToPayView: TextView? = null
    var bookingSalt: String? = null
    var captchaToken: String? = null
    var currencyName: String? = null
    var addOns: ArrayList<AddOn>? = null
    var paymentLayout: RelativeLayout? = null
    var headerView: TextView? = null
    var formLayout: LinearLayout? = null
    var funnelSource: String? = ""
    var phoneActionButton: Button? = null
    var captchaView: CaptchaView? = null
    var promoApplied = false
    var bookingCode: String? = null
    var promoDiscount: String? = null
    var hotelNameText: TextView? = null
    var countrySpinner: Spinner? = null
    var promoCodeInput: EditText? = null
    var countryCodeSpinner: Spinner? = null
    var isGuestCheckout = false
    var booking: HotelAvailabilityModel.Booking? = null
    var bookingConditionCheckBox: CheckBox? = null
    var promoMessageView: TextView? = null
    var fromCompleteBooking = false
    var incompleteBooking: IncompleteBookingModel? = null
    var selectedIndex = 0
    var summaryText: TextView? = null
    var ratePlan: RatePlan? = null
    var promoCode: String? = ""
    var roundOff: String? = ""
    var extraText: String? = ""
    var currencySymbol: String? = ""

    /**
     * Add-ons that cannot be paid at the hotel, were not rejected from pay-at-hotel, and have a
     * quantity above zero. The getter rebuilds the list on every read. addOns must be set first,
     * or the !! throws.
     */
    val addOnsNotInPah: ArrayList<AddOn>
        get() {
            val notPahAddons = ArrayList<AddOn>()
            for (addOn in addOns!!) {
                if (!addOn.is_pah_available() && !addOn.is_rejected_from_pah() && addOn.foodQuantity > 0) {
                    notPahAddons.add(addOn)
                }
            }
            return notPahAddons
        }

    fun isFullyDiscounted(booking: HotelAvailabilityModel.Booking?): Boolean {
        if(null != booking && !booking.mDisplayNetAmount.isNullOrEmpty()){
            AddOnAnalytics.tipAmount = (booking.mDisplayNetAmount.toDouble() + AddOnAnalytics.taxAmount)
            return AddOnAnalytics.tipAmount <= 0
        }
        return false
    }

    /**
     * Countries already cached in preferences are used at once. Otherwise the list is fetched
     * asynchronously, and CountryListCallback receives this activity.
     */
    fun loadCountries() {
        if (preferences.countries.size > 0) {
            setUpCountryList()
        } else {
            ApiClient2.apiInstanceApiCo.getCountryList().enqueue(CountryListCallback(this))
        }
    }

    fun navigateToPayNow(payNowType: Int) {
        Logger3.log("showPayNowScreen", "" + payNowType)
        // In the membership flow the chosen country is persisted, unless a deep link is pending.
        // The spinner's selected item must be a Country, or the cast throws.
        if (BelmeLioApp.isMembershipFlow && !BelmeLioApp.pendingDeepLinkFlag) {
            val selectedCountry = countrySpinner!!.selectedItem as Country
            preferences.saveSelectedCountry(selectedCountry)
        }
        val longStaySession = LongStaySession.get()
        val payNowIntent = Intent(this@KoolKostReviewBookingActivity, BookingPayNowActivity::class.java)
        if (booking != null) {
            payNowIntent.putExtra("promotion_id", AnalyticsUtils3.valueOrNullString(booking!!.promotionId))
            payNowIntent.putExtra("promotion_name", AnalyticsUtils3.valueOrNullString(booking!!.promotionTitle))
        }
        // Own bookings are tagged by payment type. Bookings for someone else carry the promo code
        // as the source instead.
        if (!isBookingForOther) {
            payNowIntent.putExtra("key-source",
                if (payNowType == PAY_AT_HOTEL) "summarypage_pah" else "summarypage_paynow")
        } else {
            payNowIntent.putExtra("key-source", promoCode)
        }
        if (!TextUtils.isEmpty(hotelNameText!!.text.toString())) {
            payNowIntent.putExtra("extra_hotel_name", hotelNameText!!.text.toString())
        }
        payNowIntent.putExtra("extra_checkin_date", longStaySession.longStayCheckIn)
        payNowIntent.putExtra("extra_checkout_date", longStaySession.longStayCheckout)
        payNowIntent.putExtra("EXTRA_BOOKING_FOR_SOMEONE_ELSE", bookingForOthersRadio!!.isChecked)
        payNowIntent.putExtra("EXTRA_TOTAL_PAYABLE_AMOUNT", totalPayableAmount)
        // The cast makes both branches resolve to the Serializable overload of putExtra, including
        // the empty-string fallback.
        payNowIntent.putExtra("EXTRA_HOTEL_PRICE",
            (if (ratePlan != null) ratePlan!!.totalTarrif else "") as Serializable)
        payNowIntent.putExtra("EXTRA_TOTAL_PRICE",
            (if (ratePlan != null) ratePlan!!.slashedTotalTarrif else "") as Serializable)
        // tipAmount is whatever isFullyDiscounted or the 117 result last stored. It is sent both
        // as a Double and as a String.
        payNowIntent.putExtra("extra_amount", AddOnAnalytics.tipAmount)
        payNowIntent.putExtra("EXTRA_BOOKING_AMOUNT", AddOnAnalytics.tipAmount.toString())
        if (promoApplied) {
            payNowIntent.putExtra("extra_promo_code", promoCodeInput!!.text.toString())
            payNowIntent.putExtra("extra_promo_code_discount", promoDiscount)
            payNowIntent.putExtra("extra_promo_code_msg", promoMessageView!!.text.toString())
        }

        // If roundOff is null or not numeric, the catch falls back to the raw text. For example,
        // symbol "Rp" with roundOff "abc" gives "Rpabc". The symbol is URL-decoded in both paths.
        var roundOffAmount: String
        try {
            roundOffAmount =
                AppUtils.urlDecode(currencySymbol) + AppUtils.formatCurrencyForUser(this, roundOff!!.toDouble())
        } catch (e: Exception) {
            roundOffAmount = AppUtils.urlDecode(currencySymbol) + roundOff
        }
        payNowIntent.putExtra("extra_pah_round_off_amount", roundOffAmount)
        payNowIntent.putExtra("extra_pah_availability", pahAvailable)
        payNowIntent.putExtra("is_guest", isGuestCheckout)
        // The coupon code is sent whether or not promoApplied is set. A failure here is only
        // logged when logging is enabled, and navigation continues.
        try {
            payNowIntent.putExtra("coupon_code", promoCodeInput!!.text.toString())
        } catch (e: Exception) {
            if (null != preferences && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        try {
            payNowIntent.putExtra("extra_user_redclub_membership_id", null as String?)
        } catch (e: Exception) {
            if (null != preferences && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        payNowIntent.putExtra("extra_currency_name", captchaToken)
        payNowIntent.putExtra("extra_currency_name_for_payment_details", currencyName)
        payNowIntent.putExtra("booking_salt", bookingSalt)
        payNowIntent.putExtra("extra_amount_to_pay", amountToPayView!!.text.toString())
        payNowIntent.putExtra("addons list", addOns)
        startActivity(payNowIntent)
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)

        // Analytics runs after startActivity, so nothing below can stop the pay-now screen from
        // opening.
        AnalyticsUtils3.sendGaCategoryAction(
            "Hotel Booking Summary Screen",
            "Click on book now button on hotel payment screen")
        val bundle = Bundle()
        bundle.putString("item_name", "Click on book now on payment screen")
        AnalyticsUtils3.sendFirebaseEvent(bundle, "select_content")
        AnalyticsUtils3.sendGaCategoryAction("pay now - step 3", "pay now")
        // Any exception in this block is caught, including booking!! when booking is null. In that
        // case the rest of the event is skipped, and the error is only logged when logging is
        // enabled.
        try {
            val jsonObject = JSONObject()
            val eventsObject = HashMap<String, Any?>()
            jsonObject.put("Hotel name",
                AnalyticsUtils3.valueOrNullString(hotelNameText!!.text.toString()))
            jsonObject.put("Payment type", "Pay Now")
            jsonObject.put("PAH available", pahAvailable)
            jsonObject.put("Check in date", AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckIn))
            jsonObject.put("Check out date", AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckout))
            eventsObject["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelNameText!!.text.toString())
            eventsObject["Payment Method"] = "Pay Now"
            eventsObject["PAH available"] = pahAvailable
            eventsObject["Check in date"] = AnalyticsUtils3.valueOrNullString(
                longStaySession.longStayCheckInForEvent)
            eventsObject["Check out date"] = AnalyticsUtils3.valueOrNullString(
                longStaySession.longStayCheckoutForEvent)
            // JSONObject.put replaces existing keys, so these raw dates overwrite the
            // valueOrNullString values put above.
            jsonObject.put("Check in date", longStaySession.longStayCheckIn)
            jsonObject.put("Check out date", longStaySession.longStayCheckout)
            var eventName = "Payment method Clicked"
            if (promoApplied) {
                jsonObject.put("Promo code status", "Success")
                jsonObject.put("Promo code", AnalyticsUtils3.valueOrNullString(promoCodeInput!!.text.toString()))
                jsonObject.put("Promo code discount", AnalyticsUtils3.valueOrNullString(promoDiscount))
                eventsObject["Promo code status"] = "Success"
                eventsObject["Promo code"] = AnalyticsUtils3.valueOrNullString(promoCodeInput!!.text.toString())
                eventsObject["Promo code discount"] = AnalyticsUtils3.valueOrNullString(promoDiscount)
            } else {
                jsonObject.put("Promo code status", "None")
                eventsObject["Promo code status"] = "None"
            }
            jsonObject.put("Hotel Price", if (ratePlan != null) ratePlan!!.totalTarrif else "")
            jsonObject.put("Hotel Price Currency",
                if (null != preferences.currency) preferences.currency else "")
            jsonObject.put("Total Price",
                if (ratePlan != null) ratePlan!!.slashedTotalTarrif else "")
            jsonObject.put("Total Price Currency",
                if (null != preferences.currency) preferences.currency else "")
            jsonObject.put("Login status", preferences.isLoggedIn)
            jsonObject.put("Booking For Someone Else", bookingForOthersRadio!!.isChecked)
            // Without a booking, both prices fall back to 0.0 rather than the "null" string used
            // by the currency keys.
            eventsObject["Hotel Price"] = if (booking != null) booking!!.displayNetAmountSite else 0.0
            eventsObject["Total Price"] = if (booking != null) booking!!.displayAmountSite else 0.0
            eventsObject["Hotel Price Currency"] =
                if (null != booking) AnalyticsUtils3.valueOrNullString(booking!!.mCurrencyName) else "null"
            eventsObject["user_currency"] =
                if (null != booking) AnalyticsUtils3.valueOrNullString(booking!!.mDisplayCurrencyName) else "null"
            eventsObject["Total Payable Amount"] = totalPayableAmount
            eventsObject["Total Price Currency"] =
                AnalyticsUtils3.valueOrNullString(preferences.currency)
            eventsObject["Login status"] = preferences.isLoggedIn
            eventsObject["Booking For Someone Else"] = bookingForOthersRadio!!.isChecked
            eventsObject["redclub_applied"] = BelmeLioApp.isDeferredDeepLink
            addSaleTrackingParams(eventsObject)
            val redCashSale = booking!!.redCashSale
            if (redCashSale != null) {
                eventsObject["Time Remaining"] = AnalyticsUtils3.valueOrNullString(
                    redCashSale.promotionRemainingTime)
            } else {
                eventsObject["Time Remaining"] = "null"
            }
            eventsObject["Property Type"] = AnalyticsUtils3.valueOrNullString(
                BookingSessionHolder.getInstance().bookingSessionModel.mRoomType)
            if (!TextUtils.isEmpty(booking!!.promotionTitle)) {
                eventsObject["Source"] = AnalyticsUtils3.valueOrNullString(booking!!.promotionTitle)
            }
            AddOnAnalytics.putPlatformFee(addOns, eventsObject, currencyCode)

            eventsObject["Category"] = "KOOLKOST"
            eventsObject["funnel_source"] = funnelSource
            AddOnAnalytics.putAddOnSelections(eventsObject, addOns, false, false)
            // The same event name and map go to all three trackers, so the keys stay aligned
            // across them.
            AnalyticsUtils3.trackCleverTapEvent(eventName, eventsObject)
            AnalyticsUtils3.trackEventMap(eventName, eventsObject)
            AnalyticsUtils3.logAppsFlyerEvent(eventName, eventsObject)
            jsonObject.put("Booking For Someone Else", bookingForOthersRadio!!.isChecked)
        } catch (je: Exception) {
            if (null != preferences && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), je.message, je)
            }
        }
    }

    /**
     * bannerFlag is set after super.onBackPressed, so it is set even while the activity is
     * finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils.bannerFlag = true
    }

    /**
     * Checks run in a fixed order: email present, email format, first name, last name, phone
     * present, phone length, booking conditions, captcha. The first failure focuses its field and
     * returns false. The booking session is written only when every check passes.
     */
    fun validateBookingForm(): Boolean {
        if (emailLayout!!.editText != null && TextUtils.isEmpty(
                emailLayout!!.editText!!.text.toString())) {
            emailLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_email_required"))
            emailLayout!!.editText!!.requestFocus()
            return false
        }
        if (emailLayout!!.editText != null && !emailLayout!!.editText!!.text.toString()
                .matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$".toRegex())) {
            emailLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_email_invalid"))
            emailLayout!!.editText!!.requestFocus()
            return false
        }
        // Trimming everything up to ' ' treats control characters as blank too, so a name of only
        // spaces is rejected.
        if (firstNameLayout!!.editText != null && TextUtils.isEmpty(
                firstNameLayout!!.editText!!.text.toString().trim { it <= ' ' })) {
            firstNameLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_first_name_required"))
            setLayoutEnabled(formLayout, true)
            firstNameLayout!!.editText!!.requestFocus()
            return false
        }
        if (lastNameLayout!!.editText != null && TextUtils.isEmpty(
                lastNameLayout!!.editText!!.text.toString().trim { it <= ' ' })) {
            lastNameLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_last_name_required"))
            setLayoutEnabled(formLayout, true)
            lastNameLayout!!.editText!!.requestFocus()
            return false
        }

        // Phone Number
        if (TextUtils.isEmpty(phoneNumber())) {
            phoneInput!!.setText("")
            phoneInput!!.error = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_enter_phone_no")
            phoneInput!!.requestFocus()
            return false
        }
        val completePhoneNumber = TextUtils.concat(dialCodeView!!.text,
            phoneNumber()).toString()
        val phone = phoneNumber()
        // This strips leading zeros but keeps a single zero when the whole string is zeros. For
        // example, "0812" becomes "812" and "000" becomes "0".
        var normalizedCompletePhoneNumber = completePhoneNumber.replaceFirst("^0+(?!$)".toRegex(), "")
        // Only the local number is checked for minimum length. The dial code is not counted.
        if (!AppUtils.isMinLengthValid(phone)) {
            phoneInput!!.error = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pm_number_invalid")
            phoneInput!!.requestFocus()
            return false
        }
        if (!bookingConditionCheckBox!!.isChecked) {
            bookingConditionCheckBox!!.requestFocus()
            UiUtils.showInfoDialog(this,
                DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_accept_booking_conditions"))
            return false
        }

        // Validate Captcha for logged out users.
        if (!preferences.isLoggedIn) {
            if (captchaView != null) {
                if (AppUtil.isVisible(captchaView) && !captchaView!!.validate()) {
                    captchaView!!.requestFocus()
                    lastPromoCode()
                    return false
                }
            }
        }

        // Update bookingSessionModel
        val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSession.mTitle = guestTitle
        bookingSession.mGuestEmail = emailLayout!!.editText!!.text.toString()
        bookingSession.mFirstName = firstNameLayout!!.editText!!.text.toString()
        bookingSession.mLastName = lastNameLayout!!.editText!!.text.toString()
        bookingSession.mPhoneNumber = phoneNumber()

        // Save phone country code index
        bookingSession.mPhoneCountryCodeIdx = countryCodeSpinner!!.selectedItemPosition
        // Hyphens are removed after zero-stripping. For example, "62-812-34" becomes "6281234".
        if (normalizedCompletePhoneNumber.contains("-")) {
            normalizedCompletePhoneNumber = normalizedCompletePhoneNumber.replace("-".toRegex(), "")
        }
        bookingSession.mCompletePhoneNumber = normalizedCompletePhoneNumber
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                113 -> {
                    // Request 113 dispatches on the payment type stored in the booking session.
                    // Any other type does nothing.
                    val paymentType = BookingSessionHolder.getInstance().bookingSessionModel.mPaymentType
                    when (paymentType) {
                        // The argument 1 is not PAY_AT_HOTEL, so the source is tagged
                        // "summarypage_paynow".
                        PAY_NOW -> navigateToPayNow(1)
                        PAY_AT_ARRIVAL_TIME -> openArrivalTimeScreen()
                        else -> { }
                    }
                }
                117 -> {
                    // Tax and tip are reset to zero before the date-change request, so stale
                    // values are not reported. booking must be non-null here, or the !! throws.
                    fromCompleteBooking = true
                    AddOnAnalytics.taxAmount = 0.0
                    AddOnAnalytics.tipAmount = 0.0
                    AddOnAnalytics.selectedAddOnSummary =
                        getString(R.string.homepage_completebooking)
                    showWaitDialog(false)
                    val sessionPreferences = LongStaySession.get()
                    BookingApiClient2(this).requestBookingDateChange(bookingCode,
                        sessionPreferences.longStayCheckIn,
                        sessionPreferences.longStayCheckout,
                        sessionPreferences.mNumOfRoomsLongStay,
                        sessionPreferences.mNumOfGuests,
                        preferences.authToken,
                        preferences.currency,
                        booking!!.mSalt,
                        booking!!.mRoomCode,
                        booking!!.mRatePlanCode, null)
                }
            }
        } else {
            // For non-OK results, resultCode 114 is checked first and wins for any request code.
            // Request 112 is handled only when the result code is not 114.
            if (resultCode == 114) {
                navigateToPayNow(PAY_AT_HOTEL)
            } else if (requestCode == 112) {
                onPaymentLoginSuccess()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            // Only the nationality checkbox is handled. Its state drives whether navigateToPayNow
            // saves the selected country.
            R.id.chk_nationality -> {
                BelmeLioApp.isMembershipFlow = isChecked
            }
        }
    }

    companion object {
        /**
         * The payment type values compared against mPaymentType, and PAY_AT_HOTEL is passed to
         * navigateToPayNow.
         */
        private const val PAY_NOW = 0
        private const val PAY_AT_ARRIVAL_TIME = 1
        private const val PAY_AT_HOTEL = 2
    }
}
