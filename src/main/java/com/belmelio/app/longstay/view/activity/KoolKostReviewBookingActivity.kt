package com.belmelio.app.longstay.view.activity

import android.app.Dialog
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.model.PurchaseAddonsResponse
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.util.ArrayList
import unnamed.AddonSelection
import unnamed.AppPreferences
import unnamed.BaseActivity2
import unnamed.BookingListener
import unnamed.BookingPresenter
import unnamed.ButtonClickListener
import unnamed.Callback3
import unnamed.CountryAdapter
import unnamed.DatePickerListener
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.ParsedPhoneNumber
import unnamed.PayAtHotelController
import unnamed.PhoneNumberHelper
import unnamed.UiUtils

import unnamed.AppUtil
open class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, DatePickerListener.BookingChangeListener,
    ViewTreeObserver.OnGlobalLayoutListener, TravelPurposeWidget.TravelPurposeListener, AddonsFragment.AddOnsListener,
    AddonSelection.AddonsListener, BookingListener {

    var isPayNowAvailable: Boolean = false
    var foodAddonsPending = false
    var hotelCode: String? = null
    var hotelNameText: TextView? = null
    var bookingSummaryView: View? = null
    var countries: List<CountryModel>? = null
    var addressText: TextView? = null
    var dateLabelText: TextView? = null
    var progressBar: ProgressBar? = null
    var datesText: TextView? = null
    var hotelUrl: String? = null
    var mealText: TextView? = null
    var hotelCity: String? = null
    var roomTypeText: TextView? = null
    var payNowButton: Button? = null
    var genderSpinner: Spinner? = null
    var couponCheckBox: CheckBox? = null
    var priceText: TextView? = null
    var continueView: View? = null
    var nightsSummaryText: TextView? = null
    var addonsLayout: LinearLayout? = null
    var headerDivider: View? = null
    var statusText: TextView? = null
    var currencyCode: String? = null
    var promoCodeInput: EditText? = null
    var countryCodeSpinner: Spinner? = null
    var summaryCard: CardView? = null
    var salutationSpinner: Spinner? = null
    var bookingDateText: TextView? = null
    var foodAddons: ArrayList<AddOn>? = null
    var breakfastAddonsPending = false
    var promoCodeLayout: LinearLayout? = null
    var breakfastAddons: ArrayList<AddOn>? = null
    var currencyName: String? = null
    var payNowErrorView: TextView? = null
    var detailsLayout: LinearLayout? = null
    var guestDetailsLayout: LinearLayout? = null
    var roomType: RoomPriceModel.RoomType? = null
    var payAtHotelErrorView: TextView? = null
    var payAtHotelDisabledReason: TextView? = null
    var currencySymbol: String? = null
    var bookingConditionCheckBox: CheckBox? = null
    var submitButton: Button? = null
    var extraAddonsPending = false
    var headerView: TextView? = null
    var addonsLabelView: TextView? = null
    var phoneLabel: TextView? = null
    var addonsFragment: AddonsFragment? = null
    var bookingInfoView: View? = null
    var discountLabel: String? = null
    var allInclusiveLabel: TextView? = null
    var currencyLabel: TextView? = null
    var secondaryPriceText: TextView? = null
    var isGuestFlow = false
    var corporateDiscountText: TextView? = null
    var discountText: TextView? = null
    var breakfastAddonsFragment: AddonsFragment? = null
    var payNowRadio: AppCompatRadioButton? = null
    var booking: HotelAvailabilityModel.Booking? = null
    var hotelImage: ImageView? = null
    var isGuestCheckout = false
    var discountView: TextView? = null
    var continueWithSamePriceButton: View? = null
    var formattedPrice: String? = null
    var phoneInput: EditText? = null
    var totalPayableAmount: Double? = null
    var contactLayout: LinearLayout? = null
    var editButton: Button? = null
    var nightCount: Int = 0
    var taxMessage: String? = null
    var couponStatusText: TextView? = null
    var applyPromoButton: Button? = null
    var isLoggedIn = false
    var addonsTextView: TextView? = null
    var isNewUser = false
    var paymentLayout: LinearLayout? = null
    var hygienePassCheckBox: CheckBox? = null
    var extraBedText: TextView? = null
    var checkInDate: String? = null
    var breakfastText: TextView? = null
    var addOnsLayoutView: View? = null
    var bookingForLabel: TextView? = null
    var cancelButton: Button? = null
    var priceCalculator: BookingPresenter? = null
    var promoContainer: View? = null
    var divider: View? = null
    var capacityText: TextView? = null
    var checkInText: TextView? = null
    var purchaseResponse: PurchaseAddonsResponse? = null
    var checkOutText: TextView? = null
    var ownedByText: TextView? = null
    var guestTypeGroup: RadioGroup? = null
    var firstNameLayout: TextInputLayout? = null
    var checkOutDate: String? = null
    var bookingReference: String? = null
    var advanceMessageText: TextView? = null
    var cancelPolicyText: TextView? = null
    var formLayout: LinearLayout? = null
    var expandIcon: ImageView? = null
    var promoApplied = false
    var lastNameLayout: TextInputLayout? = null
    var footerContainer: View? = null
    var promoMessageView: TextView? = null
    var headerLayout: RelativeLayout? = null
    var fromCompleteBooking = false
    var footerDivider: View? = null
    var promoMessageText: String? = null
    var optOutAddons: ArrayList<OptOutAddons>? = null
    var bookingCode: String? = null
    var isBookingForOther = false
    var guestDetailsFilled = false
    var bookingAddOnLayout: RelativeLayout? = null
    var extraBedFragment: AddonsFragment? = null
    var bookingAddOnsFragment: AddonsFragment? = null
    var bookingNoteText: TextView? = null
    var incompleteBooking: IncompleteBookingModel? = null
    var promoDiscount: String? = null
    var dialog: Dialog? = null
    var addonsLayoutTouched = false
    var notesText: TextView? = null
    var nightsText: TextView? = null
    var guestCount: Int = 0
    var discountLayout: LinearLayout? = null
    var captchaToken: String? = null
    var bannerLayout: ConstraintLayout? = null
    var dateText: TextView? = null
    var breakfastLayout: LinearLayout? = null
    var summaryViewModel: BookingSummaryViewModel? = null
    var bookingForOthersRadio: AppCompatRadioButton? = null
    var billedByCompany = false
    var dialCodeView: TextView? = null
    var extraBedLayout: LinearLayout? = null
    var hotelId: Int = 0
    var bookingConditionsUrl: String? = null
    var reservationId: String? = null
    var isTaxIncluded = false
    var scrollView: NestedScrollView? = null
    var bookingConditionsView: TextView? = null
    var termsPosition: Int = 0
    var taxLabel: String? = null
    var corporateLabel: TextView? = null
    var infoIcon: ImageView? = null
    var payAtHotelButton: PayAtHotelButton? = null
    var captchaView: CaptchaView? = null
    var isBookingConfirmed = false
    var pahAvailable: Boolean = false
    var loginButton: Button? = null
    var emailLayout: AdvanceTextInputLayout? = null
    var promoRemoveAction: TextView? = null
    var bookingInfoViewBottom: View? = null
    var nightPriceText: TextView? = null
    var ratePlan: RatePlan? = null
    var isDialogShown: Boolean = false
    var funnelSource: String? = null
    var isTermsAccepted: Boolean = false
    var extraAddons: ArrayList<AddOn>? = null
    var couponText: String = ""
    var promoCode: String = ""
    var lastAvailability: String = "false"
    var isLoading: Boolean = false
    var autoSelectAddons = true
    var guestEmail: String = ""
    var guestTitle: String = ""
    var addonsSummary: String = ""
    var roundOffMessage = ""
    var blacklistReason = ""

    /**
     * Asks for pay-at-hotel availability only when both the hotel code and the service are
     * non-empty. If either is null or empty, no request is sent and fallbackProceedAction() runs
     * instead.
     */
    fun applyVoucher(service: String?) {
        if (!TextUtils.isEmpty(hotelCode) && !TextUtils.isEmpty(service)) {
            PayAtHotelController(this).requestPayAtHotelAvailability(
                true, bookingCode, hotelCode, service, promoCode
            )
        } else {
            fallbackProceedAction()
        }
    }

    /**
     * Fills the country-code spinner once the country list arrives, then preselects the country
     * from the logged-in user's stored phone. If there is no user or no usable phone, the default
     * country from preferences is selected instead.
     */
    final override fun onCountriesLoaded(controller: Callback3, data: Any?) {
        // The cast is unchecked, so any non-list value throws ClassCastException here. A null
        // value passes through as a null list.
        @Suppress("UNCHECKED_CAST")
        val list = data as List<CountryModel>?
        countries = list

        // Setup country spinner
        val adapter = CountryAdapter(list)
        // A new adapter is set only when there is none or the current one is empty. Replacing a
        // filled adapter would reset the spinner's current selection.
        if (countryCodeSpinner?.adapter == null) {
            countryCodeSpinner!!.adapter = adapter
        } else if (countryCodeSpinner!!.adapter!!.count <= 0) {
            countryCodeSpinner!!.adapter = adapter
        }

        // Auto-fill phone if available
        val model: LoginUserModel? = appPreferences.loginUser
        if (model != null && model.user != null) {
            var userPhone = model.phone
            // Phones that are empty or shorter than 5 characters are not parsed. They fall through
            // to the default-country selection below.
            if (!TextUtils.isEmpty(userPhone) && userPhone.length >= 5) {
                try {
                    val phoneHelper = PhoneNumberHelper.getInstance()
                    try {
                        // A leading "+" lets the parser read the first digits as the calling code
                        // without a region hint. For example, a stored "6281234567" becomes
                        // "+6281234567", giving country code 62 and national number 81234567.
                        if (!userPhone.startsWith("+")) {
                            userPhone = "+$userPhone"
                        }
                        val phoneNumber: ParsedPhoneNumber = phoneHelper!!.parse(userPhone)
                        val countryCode = phoneNumber!!.countryCode
                        // The lookup relies on CountryModel equality for a model built from the
                        // country code alone. It returns -1 when no entry matches.
                        val indexOf = list!!.indexOf(CountryModel(countryCode))
                        if (indexOf != -1) {
                            countryCodeSpinner!!.setSelection(indexOf)
                        } else {
                            // Fall back to the default country entry
                            countryCodeSpinner!!.setSelection(95)
                        }
                        // This label always shows the parsed calling code, even when the fallback
                        // spinner index was used.
                        dialCodeView!!.text = "+$countryCode"
                        // Only the national part goes into the input, because the calling code is
                        // shown in the separate dial-code view.
                        phoneInput!!.setText(phoneNumber.nationalNumber.toString())
                    } catch (e: NumberParseException) {
                        // Index 95 is the same fallback used in every failure path of this method.
                        countryCodeSpinner!!.setSelection(95)
                        // On a parse failure the raw string is shown as-is, including the "+" that
                        // may have been added above.
                        phoneInput!!.setText(userPhone)
                    }
                } catch (e: Exception) {
                    val prefs: AppPreferences? = appPreferences
                    if (prefs != null && prefs.isLocaleRegionSet) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                    countryCodeSpinner!!.setSelection(95)
                }
            } else {
                UiUtils.selectCountry(countryCodeSpinner, appPreferences.getDefaultCountry())
            }
        } else {
            // No logged-in user, or the user has no user record.
            UiUtils.selectCountry(countryCodeSpinner, appPreferences.getDefaultCountry())
        }
    }

    /**
     * Shows the message as HTML in a dialog with a single button. The button label is the "ad_ok"
     * entry from DbHelper, and taps go to ButtonClickListener with id 0.
     */
    fun showHtmlDialog(message: String?) {
        val builder = androidx.appcompat.app.vZAIUmffYj.yUlEn2vg80(this)
        val view = View.inflate(this, R.layout.layout_dialog_content, null)

        // Find the message view
        val messageView = view.findViewById<HtmlTextView>(R.id.txt_message)
        // A null or empty message leaves the view's layout text unchanged.
        if (!TextUtils.isEmpty(message)) messageView!!.setTextHtml(message)
        // Without LinkMovementMethod, links in the HTML would render but not respond to taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        UiUtils.styleHtmlText(messageView)
        builder.setView(view)
        builder.yUlEn2vg80.mqroZ5Ketj = false
        val db = DbHelper.getInstance(this)
        builder.vZAIUmffYj(db!!.getLabel("ad_ok"), ButtonClickListener(this, 0))
        builder.F8qdfC7KDZ()
    }

    companion object {
        @JvmField
        val USER_OWNER: Int = 0
    }

}
