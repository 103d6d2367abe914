package com.belmelio.app.longstay.view.activity

import androidx.core.content.ContextCompat
import unnamed.AnalyticsUtils3
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.appsflyer.AppsFlyerLib
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.GuestObject
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.ZeroPaymentObj
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import com.belmelio.app.ui.fragment.dialog.BookingPriceBreakUpDialog
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.util.ArrayList
import java.util.HashMap
import me.toptas.fancyshowcase.FancyShowCaseView
import unnamed.AddonSelectionListener
import unnamed.AndroidProperties
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.BaseActivity2
import unnamed.BookingApiClient
import unnamed.BookingChangeNotifier
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger2
import unnamed.FancyShowcaseProperties
import unnamed.PolicyCallback
import unnamed.PolicyUtils
import unnamed.ShapeType
import unnamed.UiUtils
import unnamed.ViewLayoutHelper2

/**
 * Booking review screen for KoolKost stays. Every click is routed through onClick by view id. Most
 * view fields are nullable but dereferenced with !!, so they must be bound before any click
 * arrives.
 */
open class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, BookingChangeNotifier.BookingChangeListener, ViewTreeObserver.OnGlobalLayoutListener, TravelPurposeWidget.TravelPurposeListener, AddonsFragment.AddOnsListener, AddonSelectionListener.AddonsListener, BookingListener {
    var promoApplied: Boolean = false
    var summaryView: View? = null
    var titleTextView: TextView? = null
    var progressBar: ProgressBar? = null
    var guestEmail: String? = null
    var countrySpinner: Spinner? = null
    var couponCheckBox: CheckBox? = null
    var formLayout: LinearLayout? = null
    var roomNameTextView: TextView? = null
    var promoCodeInput: EditText? = null
    var countryCodeSpinner: Spinner? = null
    var genderSpinner: Spinner? = null
    var isGuestCheckout: Boolean = false
    var addOnsLayout: LinearLayout? = null
    var hotelNameView: TextView? = null
    var bookingForLabel: TextView? = null
    var payableAmountText: TextView? = null
    var payNowRadio: AppCompatRadioButton? = null
    var booking: HotelAvailabilityModel.Booking? = null
    var bookingInfoView: View? = null
    var phoneInput: EditText? = null
    var actionButton: Button? = null
    /**
     * roomId stays 0 until assigned. The price breakdown reads it as the pax count.
     */
    var roomId: Int = 0
    var bookingConditionCheckBox: CheckBox? = null
    var addOnsLayoutView: View? = null
    var applyPromoButton: Button? = null
    var promoMessageView: TextView? = null
    var promoRemoveView: TextView? = null
    var guestTypeGroup: RadioGroup? = null
    var firstNameLayout: TextInputLayout? = null
    var bookingConditionsUrl: String? = null
    var checkInLabel: TextView? = null
    var promoCodeLayout: LinearLayout? = null
    var lastNameLayout: TextInputLayout? = null
    var bookingConditionsView: TextView? = null
    var zeroPaymentButton: RelativeLayout? = null
    var optOutAddons: ArrayList<OptOutAddons>? = null
    var bookingSalt: String? = null
    var formChecked: Boolean = false
    var isDialogShown: Boolean = false
    var totalPayableValueView: TextView? = null
    var discountLayout: LinearLayout? = null
    var bannerLayout: ConstraintLayout? = null
    var bookingForOthersRadio: AppCompatRadioButton? = null
    var isPrefilled: Boolean = false
    var rootScrollView: NestedScrollView? = null
    var headerImageView: ImageView? = null
    var captchaView: CaptchaView? = null
    var countriesLoaded: Boolean = false
    var emailLayout: AdvanceTextInputLayout? = null
    var guestLabelView: TextView? = null
    var addOns: ArrayList<AddOn>? = null
    /**
     * These strings start empty rather than null, so they can be passed on without null checks.
     */
    var promoCode: String = ""
    var selectedNationality: String = ""
    var nationalityCode: String = ""
    var paymentMethod: String = ""

    override fun onClick(view: View?) {
        // A null view throws here. Only clicks from views with the ids below have any effect.
        when (view!!.id) {
            R.id.btn_guest -> {
                this.isGuestCheckout = true
                this.bookingForOthersRadio!!.isChecked = true
                this.bookingForLabel!!.visibility = View.GONE
                this.guestTypeGroup!!.visibility = View.GONE
                updateGuestSection()
                this.emailLayout!!.requestFocus()
                newPromoFlowActive()
                AnalyticsUtils3.sendGaCategoryAction("Hotel Booking Summary Screen", "Payment click continue as guest")
                val analyticsBundle = Bundle()
                analyticsBundle.putString("item_name", "Payment click continue as guest")
                AnalyticsUtils3.sendFirebaseEvent(analyticsBundle, "select_content")
                AnalyticsUtils3.trackCleverTapEvent("koolkost summarypage_guest_clicked", HashMap())
            }
            R.id.btn_pay_at_hotel -> {
                // guestEmail holds a marker naming the chosen payment flow, not an address. It is
                // set before the suspension check, so it changes even when the booking is refused.
                this.guestEmail = "BookingPayAtHotel"
                // Suspended accounts are stopped before form validation, so no add-on or payment
                // step runs.
                if (booking!!.isAccountSuspended) {
                    UiUtils.showAlertDialog(
                        this, "", dbHelper!!.getLabel(
                            "suspend_acc_msg"
                        ), true, null, false
                    )
                    return
                }
                if (validateBookingForm()) {
                    if (!addOns!!.isEmpty()) {
                        // Add-ons open only when the captcha is absent, hidden or passes
                        // validation. A failing visible captcha takes focus, and the add-on step
                        // is skipped.
                        if (!(captchaView == null || !AppUtil.isVisible(captchaView!!) || captchaView!!.validate())) {
                            captchaView!!.requestFocus()
                            newPromoFlowActive()
                            return
                        } else {
                            addOnsContainer(true, false)
                            return
                        }
                    }
                    // -1 records in the shared session that no add-on was chosen. It is written
                    // only when the add-on list is empty, and addOns must be non-null at this
                    // point.
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id =-1
                    onPayButtonClicked()
                    return
                }
                // After a failed validation, a visible captcha is reset so the next attempt needs
                // a fresh answer.
                if (captchaView != null && AppUtil.isVisible(captchaView!!)) {
                    captchaView!!.reset()
                }
            }

            R.id.btn_pay_now -> {
                guestEmail = "BookingPayNow"
                if (booking!!.isAccountSuspended) {
                    UiUtils.showAlertDialog(
                        this,
                        "",
                        dbHelper!!.getLabel("suspend_acc_msg"),
                        true,
                        null,
                        false
                    )
                    return
                }
                // On this path, add-ons open without the captcha check that pay-at-hotel performs.
                if (validateBookingForm()) {
                    if (!addOns!!.isEmpty()) {
                        addOnsContainer(false, false)
                        return
                    }
                    // Same as pay-at-hotel: -1 marks "no add-on" in the session before moving to
                    // the payable amount.
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id =-1
                    payableAmountView()
                    return
                }
                if (captchaView != null && AppUtil.isVisible(captchaView!!)) {
                    captchaView!!.reset()
                }
            }
            R.id.zero_payment_button -> {

                val sessionModel: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                // The email starts as the guest email saved in the session for this booking.
                var email: String? = sessionModel.mGuestEmail
                // A logged-in user's non-empty email overrides the guest email stored in the
                // session.
                if (appPreferences!!.loginUser != null && !TextUtils.isEmpty(appPreferences!!.loginUser.email)) {
                    email = appPreferences!!.loginUser.email
                }
                // Each empty value becomes null rather than an empty string. A default Gson
                // instance omits null fields, so a missing value drops its key from the JSON
                // instead of sending "".
                val token: String? = if (!TextUtils.isEmpty(appPreferences!!.getOAuthToken())) appPreferences!!.getOAuthToken() else null
                val salt: String? = if (!TextUtils.isEmpty(booking!!.mSalt)) booking!!.mSalt else null
                val userId: String? = if (!TextUtils.isEmpty(appPreferences!!.userId)) appPreferences!!.userId else null
                // The chosen email is null when both the session and the login email are empty.
                val guestEmail: String? = if (!TextUtils.isEmpty(email)) email else null
                val amount: String? = null
                var phoneNumber: String? = sessionModel.mPhoneNumber


                // String.replace removes every "+", not only a leading one. For example, "+62812"
                // becomes "62812".
                if(!TextUtils.isEmpty(phoneNumber) && phoneNumber!!.contains("+"))
                {
                    phoneNumber = phoneNumber.replace("+","")
                }

                val title: String? = if (!TextUtils.isEmpty(sessionModel.mTitle)) sessionModel.mTitle else null
                val firstName: String? = if (!TextUtils.isEmpty(sessionModel.mFirstName)) sessionModel.mFirstName else null
                val lastName: String? = if (!TextUtils.isEmpty(sessionModel.mLastName)) sessionModel.mLastName else null
                val phone: String? = if (!TextUtils.isEmpty(phoneNumber)) phoneNumber else null
                // The AppsFlyer UID is read twice, once for the check and once for the value.
                val guestCode: String? = if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(this))) AppsFlyerLib.getInstance().getAppsFlyerUID(this) else null
                // This is the inverse of the pending flag. Choosing "someone else" sets the
                // pending flag to true, which makes this false.
                val deeplinkFlag: Boolean = !BelmeLioApp.pendingDeepLinkFlag
                val analyticsData: String? = null
                // This is the string "false", not a boolean.
                val pgToken: String = "false"


                val guest = GuestObject(
                    title, firstName, lastName, phone, guestCode
                )

                val zeroPaymentObj = ZeroPaymentObj(
                    token,
                    salt,
                    amount,
                    userId,
                    guestEmail,
                    guest,
                    deeplinkFlag,
                    "",
                    analyticsData,
                    analyticsData,
                    pgToken
                )

                val gson = GsonBuilder().create()
                val zeroPaymentData: String = gson.toJson(zeroPaymentObj)

                // When encryption fails the request still goes out with empty data
                var encodedData: String? = ""
                try {
                    encodedData =
                        AppUtil.encryptAndEncode(
                            zeroPaymentData,
                            appPreferences!!.getTmpData()
                        )
                } catch (e: Exception) {

                    // The error is reported only for logged-in users. Either way, execution
                    // continues with encodedData still "".
                    if (appPreferences != null && appPreferences!!.isLoggedIn) {
                        AppUtils2.reportError(
                            e,
                            AppUtil.classTag(this)
                        )
                    }
                }
                // The encrypted payload, which may be empty, is wrapped in a response object and
                // handed to the shared zero-payment handler here. This branch makes no network
                // call itself.
                val response = DataModelResponse()
                response.data = encodedData
                AddonSelectionListener.AddonsListener.handleZeroPaymentResponse(
                    response,
                    this,
                    this@KoolKostReviewBookingActivity,
                    appPreferences
                )
            }
            R.id.btn_sign_in -> {
                this.guestEmail = "BookingLogin"
                AppUtils.openLoginForResultWithMessage(
                    "Bookings Summary Screen",
                    this,
                    "",
                    true,
                    false,
                    appPreferences
                )
                AnalyticsUtils3.trackCleverTapEvent(
                    "koolkost summarypage_login_clicked",
                    HashMap()
                )
            }
            R.id.crossBtn -> {
                bannerLayout!!.visibility = View.GONE
                addOnsLayoutView!!.visibility = View.GONE
            }
            R.id.img_cross_redcash_message -> {
                bookingInfoView!!.visibility = View.GONE
            }
            R.id.btn_use_promo_code -> {
                // The keyboard is hidden first so it does not cover the result message.
                hideKeyboard(view)
                // A selected button means a promo is already applied, so the same button then acts
                // as "remove".
                if (view!!.isSelected) {
                    removePromoCode()
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Booking Summary Screen",
                        "Click on X to remove promo code on hotel booking summary screen"
                    )
                } else {
                    // Codes shorter than 2 characters are rejected: "A" fails and "AB" passes. The
                    // text is not trimmed, so " A" also passes.
                    if (TextUtils.isEmpty(promoCodeInput!!.text.toString()) || promoCodeInput!!.text.length < 2) {
                        promoCodeInput!!.requestFocus()
                        promoCodeInput!!.error =
                            dbHelper!!.getLabel("pm_coupon_code_required")
                    } else {
                        // The input and apply button are disabled while the coupon request is in
                        // flight. This blocks a second apply of the same or a different code.
                        promoCodeInput!!.isEnabled = false
                        applyPromoButton!!.isEnabled = false
                        progressBar!!.visibility = View.VISIBLE
                        val couponCode = promoCodeInput!!.text.toString()
                        val bookingApiClient = BookingApiClient(this)
                        bookingApiClient.applyCoupon(couponCode, bookingSalt, null, promoCode, true, null)
                        val firebaseBundle = Bundle()
                        firebaseBundle.putString("item_name", "payment apply promo")
                        firebaseBundle.putString("coupon", couponCode)
                        AnalyticsUtils3.sendFirebaseEvent(firebaseBundle, "select_content")
                    }
                    // This action is sent on every tap that is not a removal, including when the
                    // code was rejected for length.
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Booking Summary Screen",
                        "Click on apply promo button on hotel booking summary screen"
                    )
                }
            }
            R.id.chk_promo_code -> {
                if (booking!!.isAccountSuspended) {
                    UiUtils.showAlertDialog(
                        this,
                        "",
                        dbHelper!!.getLabel("suspend_acc_msg"),
                        true,
                        null,
                        false
                    )
                    // Unchecking here undoes the tap, so a suspended account never opens the promo
                    // field.
                    couponCheckBox!!.isChecked = false
                } else if (couponCheckBox!!.isChecked) {
                    // During a RedCash sale, promo codes cannot be used. The checkbox is reverted,
                    // and a null sale message shows an empty toast.
                    if (booking != null && booking!!.redCashSale != null && booking!!.redCashSale.isRedcashsale) {
                        couponCheckBox!!.isChecked = false
                        val redcashPromoMessage = booking!!.redCashSale.redCashSalePromoMessage
                        UiUtils.showToast(this, redcashPromoMessage ?: "", false)
                    } else {
                        promoCodeLayout!!.visibility = View.VISIBLE
                        applyPromoButton!!.visibility = View.VISIBLE
                        AnalyticsUtils3.trackCleverTapEvent(
                            "koolkost summarypage_tap_promocode",
                            HashMap()
                        )
                    }
                } else {
                    // An applied promo is removed before the layout is hidden, so the discount
                    // never stays on a hidden code.
                    if (promoApplied) {
                        toggleDiscount(false)
                        removePromoCode()
                    }
                    promoCodeLayout!!.visibility = View.GONE
                    promoMessageView!!.visibility = View.GONE
                    promoCodeInput!!.setText("")
                    AnalyticsUtils3.trackCleverTapEvent(
                        "koolkost summarypage_untap_promocode",
                        HashMap()
                    )
                }
            }
            // Booking for oneself locks the form, fills it from the user profile and then loads
            // add-ons.
            R.id.rb_myself -> {
                setLayoutEnabled(formLayout, false)
                prefillUserInfo()
                loadAddOnsThenProceed()
            }
            // The form is cleared and re-enabled for another guest. The country code falls back to
            // the default country.
            R.id.rb_someonelse -> {
                setLayoutEnabled(formLayout, true)
                this.firstNameLayout!!.editText!!.setText("")
                this.lastNameLayout!!.editText!!.setText("")
                UiUtils.selectCountry(countryCodeSpinner, appPreferences!!.defaultCountry)
                this.phoneInput!!.setText("")
                this.firstNameLayout!!.editText!!.requestFocus()
                // Setting this flag makes a later zero-payment request send deeplinkFlag as false.
                BelmeLioApp.pendingDeepLinkFlag = true
                // Without a saved country, the user is asked to pick one. Otherwise the
                // nationality state is updated directly.
                if (appPreferences!!.savedCountry == null) {
                    selectedCountry()
                } else {
                    setNationalityState(false)
                }
            }

            R.id.txt_booking_condition_title -> {
                if (!TextUtils.isEmpty(this.bookingConditionsUrl)) {

                    PolicyUtils.showPolicy(
                        "bk_belmelio_policy",
                        this@KoolKostReviewBookingActivity.dbHelper!!,
                        this@KoolKostReviewBookingActivity,
                        object : PolicyCallback {
                            override fun onPolicyLoaded(termsPolicyHtml: String) {
                                // The link is disabled for 500 ms so repeated taps cannot stack
                                // several policy sheets.
                                this@KoolKostReviewBookingActivity.bookingConditionsView!!.isEnabled = false
                                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                                    override fun run() {
                                        this@KoolKostReviewBookingActivity.bookingConditionsView!!.isEnabled = true
                                    }
                                }, 500)
                                // The policy may load after the screen has closed. Showing a
                                // fragment then would fail, so the sheet is shown only while the
                                // activity is alive.
                                if (!this@KoolKostReviewBookingActivity.isFinishing && !this@KoolKostReviewBookingActivity.isDestroyed) {
                                    val fragment =
                                        BelmelioPolicyBottomSheetDialog.newInstance(termsPolicyHtml, this@KoolKostReviewBookingActivity.bookingConditionsUrl)
                                    fragment.show(this@KoolKostReviewBookingActivity.supportFragmentManager, "")
                                }
                            }
                        })
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Booking Summary Screen",
                        "Click on booking conditions link on hotel booking summary screen"
                    )
                    val bundle = Bundle()
                    bundle.putString("item_name", "Click on booking conditions on summary screen")
                    AnalyticsUtils3.sendFirebaseEvent(bundle, "select_content")
                }
            }
            R.id.chk_booking_condition -> {
                if (this.bookingConditionCheckBox!!.isChecked) {
                    AnalyticsUtils3.trackCleverTapEvent(
                        "koolkost summarypage_tap_agreecondition",
                        HashMap()
                    )
                } else {
                    AnalyticsUtils3.trackCleverTapEvent(
                        "koolkost summarypage_untap_agreecondition",
                        HashMap()
                    )
                }
            }
            // These labels forward the tap to their hidden spinners to open the picker.
            R.id.txt_country_code -> countryCodeSpinner!!.performClick()
            R.id.txt_user_title -> genderSpinner!!.performClick()
            R.id.txt_nationality -> {
                // Tag 10 is set before opening, so it is already on the spinner when a selection
                // is made.
                this.countrySpinner!!.setTag(10)
                this.countrySpinner!!.performClick()
            }

            R.id.txt_total_payable_value -> {
                var bookingPriceBreakUp: BookingPriceBreakUpDialog? = null
                bookingPriceBreakUp = BookingPriceBreakUpDialog()
                bookingPriceBreakUp!!.booking = booking
                val addOnList = addOns
                // roomId is passed as the pax count for the price breakdown.
                val paxCount: Int = roomId
                bookingPriceBreakUp!!.addOns = addOnList
                bookingPriceBreakUp!!.paxCount = paxCount
                bookingPriceBreakUp!!.category = "KOOLKOST"
                // Both total-payable views open the same breakdown dialog with the same data.
                if (supportFragmentManager != null) {
                    bookingPriceBreakUp!!.show(supportFragmentManager,"Rate Previous Stay")
                }
            }

            R.id.txt_total_payable_value1 -> {
                var bookingPriceBreakUp: BookingPriceBreakUpDialog? = null
                bookingPriceBreakUp = BookingPriceBreakUpDialog()
                bookingPriceBreakUp!!.booking = booking
                val addOnList = addOns
                val paxCount = roomId
                bookingPriceBreakUp!!.addOns = addOnList
                bookingPriceBreakUp!!.paxCount = paxCount
                bookingPriceBreakUp!!.category = "KOOLKOST"
                if (supportFragmentManager != null) {
                    bookingPriceBreakUp!!.show(
                        supportFragmentManager,
                        "Rate Previous Stay"
                    )
                }
            }

            R.id.view_guest_info -> {
                if (appPreferences!!.canViewGuestInfo()) {
                    // When a dialog is up, the keyboard is hidden first so the showcase is not
                    // covered by it.
                    if (isDialogShown) {
                        hideKeyboard(view)
                    }
                    try {
                        val fancyShowcaseProperties = FancyShowcaseProperties(0)
                        val androidProperties = AndroidProperties(0)
                        fancyShowcaseProperties.focusedView = ViewLayoutHelper2(
                            payNowRadio!!
                        )
                        fancyShowcaseProperties.closeOnTouch = true
                        fancyShowcaseProperties.backgroundColor =
                            ContextCompat.getColor(
                                this,
                                R.color.color_translucent_40
                            )
                        androidProperties.enterAnimation =
                            AnimationUtils.loadAnimation(
                                this,
                                R.anim.anim_fade_in
                            )
                        androidProperties.exitAnimation =
                            AnimationUtils.loadAnimation(
                                this,
                                R.anim.anim_fade_out
                            )
                        fancyShowcaseProperties.focusShape = ShapeType.ROUNDED_RECTANGLE
                        val showCaseView = FancyShowCaseView(
                            this,
                            fancyShowcaseProperties,
                            androidProperties
                        )
                        // With a dialog showing, a dismissal task runs after 500 ms instead of the
                        // immediate path below.
                        if (isDialogShown) {
                            Handler().postDelayed(
                                ShowcaseDismissTask(this, showCaseView),
                                500
                            )
                        } else {
                            showCaseView.u8DNSCV9wE()
                            val finalShowCaseView = showCaseView
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    try {
                                        // This runs 500 ms later, so the activity may already be
                                        // finishing. In that case nothing is touched.
                                        if (!this@KoolKostReviewBookingActivity.isFinishing) {
                                            FancyShowCaseView.F8qdfC7KDZ(
                                                this@KoolKostReviewBookingActivity
                                            )
                                            finalShowCaseView.iQYRwilBue()
                                        }
                                    } catch (e: Exception) {
                                        val code: Int = KoolKostReviewBookingActivity.DEFAULT_CODE
                                        // Errors are logged only for logged-in users; otherwise
                                        // they are silently dropped.
                                        if (appPreferences != null && appPreferences!!.isLoggedIn) {
                                            ErrorLogger2()
                                            ErrorLogger2.logError(
                                                AppUtil.classTag(this),
                                                e.message,
                                                e
                                            )
                                        }
                                    }
                                }
                            }, 500)
                        }
                    } catch (e: Exception) {
                        // Any failure while building the showcase is caught here. It is logged
                        // only for logged-in users, and the click otherwise does nothing.
                        if (appPreferences != null && appPreferences!!.isLoggedIn) {
                            ErrorLogger2.logError(
                                AppUtil.classTag(this),
                                e.message,
                                e
                            )
                        }
                    }
                }
            }
        }

    }

}
