package com.belmelio.app.longstay.view.activity

import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.text.ParseException
import java.util.HashMap
import unnamed.AddonSelector
import unnamed.AnalyticsValues
import unnamed.AppUtil
import unnamed.BaseActivity2
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.DialogListener2
import unnamed.ErrorLogger2
import unnamed.LabelHelper
import unnamed.LabelUtils
import unnamed.ScreenSetup
import unnamed.StringUtils2
import unnamed.GlideImageLoader

class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener, DialogListener2.LoadCallback, ViewTreeObserver.OnGlobalLayoutListener,
    TravelPurposeWidget.IntentSelectListener,
    AddonsFragment.AddonsListener, AddonSelector.Listener, BookingListener {

    var isPayNowAvailable = false
    var promoApplied = false
    var siteId: String? = null
    lateinit var guestCountText: TextView
    lateinit var ratePlanText: TextView
    lateinit var datesText: TextView
    lateinit var progressBar: ProgressBar
    lateinit var hotelNameText: TextView
    lateinit var loginButton: Button
    lateinit var countrySpinner: Spinner
    lateinit var couponCheckBox: CheckBox
    lateinit var ownedByText: TextView
    lateinit var bookingSummaryView: View
    lateinit var hygienePassLabel: TextView
    lateinit var checkInLabel: TextView
    lateinit var promoCodeInput: EditText
    lateinit var roomTypeText: TextView
    lateinit var nationalityLabel: TextView
    lateinit var bookingForLabel: TextView
    lateinit var hygienePassCheckBox: CheckBox
    lateinit var payNowButton: Button
    lateinit var countryText: TextView
    lateinit var guestAlertText: TextView
    lateinit var divider: View
    lateinit var fullRefundableText: TextView
    lateinit var checkInText: TextView
    lateinit var myselfRadio: AppCompatRadioButton
    var booking: HotelAvailabilityModel.Booking? = null
    lateinit var hygienePassIcon: ImageView
    lateinit var checkOutText: TextView
    lateinit var bookingDetailsView: View
    var bookingCode: String? = null
    lateinit var phoneInput: EditText
    lateinit var continueAsGuestButton: Button
    lateinit var checkInOutLabel: TextView
    lateinit var selectPaymentButton: Button
    lateinit var priceText: TextView
    lateinit var paymentLayout: LinearLayout
    var ownerName: String? = null
    lateinit var checkOutLabel: TextView
    lateinit var refundInfoView: View
    lateinit var hotelAddressText: TextView
    lateinit var applyPromoButton: Button
    lateinit var guestAlertContainer: View
    lateinit var promoMessageView: TextView
    lateinit var allInclusiveLabel: TextView
    lateinit var phoneLabel: TextView
    lateinit var firstNameLayout: TextInputLayout
    var cancellationPolicy: String? = null
    lateinit var nightsText: TextView
    var isSelectPaymentAvailable = false
    lateinit var lastNameLayout: TextInputLayout
    lateinit var bookingConditionsView: TextView
    var pahAvailable = false
    var bookingSalt: String? = null
    var incompleteBooking: IncompleteBookingModel? = null
    lateinit var bannerLayout: ConstraintLayout
    lateinit var statusText: TextView
    lateinit var bookingForOthersRadio: AppCompatRadioButton
    var isGuestFlow = false
    lateinit var summaryText: TextView
    lateinit var roomCountText: TextView
    lateinit var hotelImage: ImageView
    lateinit var payAtHotelButton: PayAtHotelButton
    var captchaView: CaptchaView? = null
    lateinit var confirmButton: Button
    lateinit var emailLayout: AdvanceTextInputLayout
    lateinit var totalPayableLabel: TextView
    lateinit var refundCancellationLabel: TextView
    var ratePlan: RatePlan? = null
    var isBreakfastSale = false
    var discountLabel = ""

    override fun bindLocalizedLabels(passwordLabel: Boolean) {
        ScreenSetup.prepare(screenBinding)
        trackScreen(labelHelper.getLabel("ad_review_booking"))
        labelHelper.setTextLabel(checkInLabel, "pm_check_in")
        labelHelper.setTextLabel(checkOutLabel, "pm_check_out")
        labelHelper.setTextLabel(couponCheckBox, "pm_have_coupon_code")
        labelHelper.setTextLabel(totalPayableLabel, "pm_total_payable_amount")
        labelHelper.setTextLabel(allInclusiveLabel, "bs_all_inclusive")
        labelHelper.setTextLabel(nationalityLabel, "lbl_nationality")
        labelHelper.setTextLabel(hygienePassLabel, "lbl_hygiene_pass")
        emailLayout.setHint(labelHelper.getLabel("us_email"))
        labelHelper.setTextLabel(bookingForLabel, "bs_booking_for")
        labelHelper.setTextLabel(myselfRadio, "bs_myself")
        labelHelper.setTextLabel(bookingForOthersRadio, "bs_someone_else")
        firstNameLayout.setHint(labelHelper.getLabel("us_first_name"))
        lastNameLayout.setHint(labelHelper.getLabel("us_last_name"))
        phoneInput.hint = labelHelper.getLabel("sh_phone")
        promoCodeInput.hint = labelHelper.getLabel("pm_enter_promo_code")
        labelHelper.setTextLabel(phoneLabel, "sh_phone")

        labelHelper.setTextLabel(continueAsGuestButton, "pm_continue_as_guest")
        labelHelper.setTextLabel(loginButton, "pm_login")

        labelHelper.setTextLabel(payAtHotelButton, "pm_pay_at_hotel")
        labelHelper.setTextLabel(payNowButton, "pm_pay_now")
        try {
            // The owner line and its divider appear only for a non-empty owner name; any exception
            // is swallowed and logged only in debug mode.
            if (TextUtils.isEmpty(ownerName)) {
                ownedByText.visibility = View.GONE
                divider.visibility = View.GONE
            } else {
                ownedByText.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                ownedByText.text = labelHelper.getLabel("prop_owned_by") + " " + ownerName + ". " +
                        labelHelper.getLabel("rd_manages_sales")
            }
        } catch (e: Exception) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        val part1 = labelHelper.getLabel("pm_accept_terms_part_1")
        val part2 = labelHelper.getLabel("pm_accept_terms_part_2")
        val combinedString = "$part1 $part2"
        val spanned = SpannableString(combinedString)
        try {
            spanned.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(baseContext, R.color.kool_kost_theme_color)),
                combinedString.indexOf(part2),
                combinedString.indexOf(part2) + part2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                combinedString.indexOf(part2),
                combinedString.indexOf(part2) + part2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The text is assigned only after both spans succeed; an exception leaves the view's
            // previous text and is logged only in debug mode.
            bookingConditionsView.text = spanned
        } catch (e: Exception) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        LabelHelper.getInstance(fullRefundableText.context).setTextLabel(fullRefundableText, "full_refundable")
    }

    fun bindBooking(booking: HotelAvailabilityModel.Booking) {
        this.booking = booking
        // A null policy keeps whatever cancellationPolicy was set before.
        if (booking.mRoomCancellationPolicy != null) {
            cancellationPolicy = booking.mRoomCancellationPolicy
        }
        bookingSalt = booking.mSalt
        siteId = booking.mSiteId
        roomCountText.text = booking.mNoOfRooms.toString() + " " + labelHelper.getLabel("sh_rooms")
        guestCountText.text = booking.mGuestCount.toString() + " " + labelHelper.getLabel("guests")
        // The alert appears when the booked guest count differs from the count in the current
        // search session; "###" in the label is replaced by the booked count.
        if (booking.mGuestCount != BookingSessionHolder.getInstance().loginUser.mNumOfGuests) {
            guestAlertContainer.visibility = View.VISIBLE
            val text = labelHelper.getLabel("bs_guest_count_alert")
            val replacedText = text.replace("###", booking.mGuestCount.toString())
            guestAlertText.setText(replacedText)
        } else {
            guestAlertContainer.visibility = View.GONE
        }
        summaryText.text = getString(
            R.string.single_coma,
            LabelUtils.appendLabel(labelHelper, "bk_room", StringBuilder().append(booking.mNoOfRooms)),
            LabelUtils.appendLabel(labelHelper, "guests", StringBuilder().append(booking.mGuestCount)),
            LabelUtils.appendLabel(labelHelper, "pm_nights", StringBuilder().append(booking.mNoOfNights))
        )

        if (!TextUtils.isEmpty(booking.mSiteLeadImage)) {
            GlideImageLoader.loadHotelImageRounded(baseContext, booking.mSiteLeadImage, hotelImage, true)
        }

        hotelNameText.text = booking.mHotelName

        if (!TextUtils.isEmpty(booking.mHotelAddress)) {
            hotelAddressText.text = booking.mHotelAddress
        }

        // A ParseException on the check-in date leaves check-out, the short date range and the
        // check-in/out label unset; the error is logged only in debug mode.
        try {
            checkInText.text = StringUtils2.formatDate(booking.mCheckInDate)
            checkOutText.text = StringUtils2.formatDate(booking.mCheckOutDate)

            datesText.text = getString(
                R.string.dashed, StringUtils2.formatShortDate(
                    booking.mCheckInDate
                ), StringUtils2.formatShortDate(booking.mCheckOutDate)
            )
            labelHelper.setTextLabel(checkInOutLabel, "bs_check_in_out")
        } catch (e: ParseException) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        roomTypeText.text = booking.mRoomType
        val ratePlan = this.ratePlan
        if (ratePlan != null) {
            val condition1 =
                ratePlan.breakfastCount > 0 && !ratePlan.nonRefundable
            val condition2 =
                ratePlan.breakfastCount > 0
            val condition3 = !ratePlan.nonRefundable

            // Order matters: condition1 implies both condition2 and condition3, so it must be
            // tested first. Example: breakfastCount 2 and refundable gives "with breakfast,
            // refundable"; breakfastCount 0 and nonRefundable gives accommodation only.
            when {
                condition1 -> ratePlanText.text =
                    labelHelper.getLabel("with_breakfast") + ", " + labelHelper.getLabel("refundable")
                condition2 -> ratePlanText.text = labelHelper.getLabel("with_breakfast")
                condition3 -> ratePlanText.text = labelHelper.getLabel("refundable")

                else -> ratePlanText.text = labelHelper.getLabel("bs_accommodation_only")
            }
            val fullyRefundable = this.ratePlan!!.fullRefundable
            labelHelper.setTextLabel(refundCancellationLabel, "refund_cancellation")
            // A null flag counts as not fully refundable. The banner is only ever shown here,
            // never hidden.
            if (fullyRefundable == true) {
                bannerLayout.visibility = View.VISIBLE
                refundInfoView.visibility = View.VISIBLE
            }
        } else {
            hotelAddressText.text = booking.mHotelAddress
            val fullRefundable = booking.mIsFullRefundable

            labelHelper.setTextLabel(refundCancellationLabel, "refund_cancellation")

            if (fullRefundable == true) {
                bannerLayout.visibility = View.VISIBLE
                refundInfoView.visibility = View.VISIBLE
            }
            val condition1 = booking.mBreakfastCount > 0 && !booking.mNonRefundable
            val condition2 = booking.mBreakfastCount > 0
            val condition3 = !booking.mNonRefundable

            when {
                condition1 -> ratePlanText.text =
                    labelHelper.getLabel("with_breakfast") + ", " + labelHelper.getLabel("refundable")
                condition2 -> ratePlanText.text = labelHelper.getLabel("with_breakfast")
                condition3 -> ratePlanText.text = labelHelper.getLabel("refundable")
                else -> ratePlanText.text = labelHelper.getLabel("bs_accommodation_only")
            }
        }
        nightsText.text = TextUtils.concat(booking.mNoOfNights.toString(), " ", labelHelper.getLabel("pm_nights"))
        var statusString =
            booking.mNoOfRooms.toString() + " " + labelHelper.getLabel("sh_room") + " " + " | " +
                    booking.mGuestCount.toString() + " " + labelHelper.getLabel("guests")

        // The nights segment is added only for a positive count, e.g. "1 Room  | 2 Guests | 3
        // Nights"; with 0 nights the text ends after the guests.
        if (booking.mNoOfNights > 0) {
            statusString = statusString + " | " + booking.mNoOfNights.toString() + " " +
                    labelHelper.getLabel("pm_nights")
        }
        statusText.text = statusString
        bindBookingDetails(booking)
    }

    fun setNationalityState(isIntentFlow: Boolean) {
        if (bookingCache.selectedCountry != null) {
            // Spinner position is the country id minus one, so id 1 selects the first entry; ids
            // must match the spinner order starting at 1.
            countrySpinner.setSelection(bookingCache.selectedCountry.id - 1)
            countrySpinner.isEnabled = true
            countryText.isEnabled = true
            hygienePassCheckBox.visibility = View.VISIBLE
            hygienePassIcon.visibility = View.VISIBLE
            // The checkbox state and the app-wide membershipFlow flag are both set from
            // isIntentFlow, so they always match after this call.
            hygienePassCheckBox.isChecked = isIntentFlow
            BelmeLioApp.isMembershipFlow = isIntentFlow
            // The country id is stored app-wide only while a deep link is pending.
            if (BelmeLioApp.pendingDeepLinkFlag) {
                BelmeLioApp.sessionCount = bookingCache.selectedCountry.id
            }
        }
    }

    fun resetPromoCode() {
        promoApplied = false
        // Clearing the input also triggers afterTextChanged if this field is watched, which hides
        // the promo message and resets any visible captcha.
        promoCodeInput.setText("")
        promoMessageView.visibility = View.GONE
        applyPromoButton.visibility = View.VISIBLE
        applyPromoButton.isSelected = false
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        progressBar.visibility = View.INVISIBLE
        applyPromoButton.isEnabled = true
        promoCodeInput.isEnabled = true
        labelHelper.setTextLabel(applyPromoButton, "bs_use_code")
    }

    fun addSaleTrackingParams(trackingParams: HashMap<String, Any?>) {
        val booking = this.booking
        if (booking != null) {
            // Sale Type rule: an empty promotion title during a breakfast sale gives the fixed
            // "homepage_breakfastsale", which is also stored app-wide; in every other case the
            // promotion title is used.
            if (booking.promotionTitle.isNullOrEmpty()) {

                if (isBreakfastSale) {
                    BelmeLioApp.lastPromoCode = "homepage_breakfastsale"
                    trackingParams["Sale Type"] = "homepage_breakfastsale"
                } else {
                    trackingParams["Sale Type"] = AnalyticsValues.valueOrNullString(booking.promotionTitle)

                }
            } else {

                trackingParams["Sale Type"] = AnalyticsValues.valueOrNullString(booking.promotionTitle)

            }
            trackingParams["promotion_id"] = AnalyticsValues.valueOrNullString(booking.promotionId)
            trackingParams["promotion_name"] = AnalyticsValues.valueOrNullString(booking.promotionTitle)
            trackingParams["source_widget"] = AnalyticsValues.valueOrNullString(BelmeLioApp.lastHotelSlug)
        } else {
            // Without a booking only Sale Type is written, as null; the promotion and widget keys
            // are left untouched.
            trackingParams["Sale Type"] = null

        }
    }

    val phoneDigits: String
        get() {
            var phoneString = ""
            try {
                // Trims every char up to space (whitespace and control chars), then drops leading
                // zeros but keeps a lone zero: "0812" becomes "812", "000" becomes "0". Any
                // exception yields "".
                phoneString = phoneInput.text.toString().trim { it <= ' ' }.replaceFirst("^0+(?!$)".toRegex(), "")
            } catch (e: Exception) {
                val cache = bookingCache
                if (cache != null && cache.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            return phoneString
        }

    fun updatePaymentOptions() {

        // A null result counts as not fully discounted. A fully discounted booking shows only the
        // confirm button and skips all payment-option logic.
        if (isFullyDiscounted(booking) == true) {
            confirmButton.visibility = View.VISIBLE
            payAtHotelButton.visibility = View.GONE
            selectPaymentButton.visibility = View.GONE
            payNowButton.visibility = View.GONE
            paymentLayout.visibility = View.GONE
            return
        } else {
            confirmButton.visibility = View.GONE
            // The Pay at Hotel button is only hidden here; it is shown again only in the
            // select-payment branch, so otherwise it keeps its earlier visibility.
            if (!pahAvailable) {
                payAtHotelButton.visibility = View.GONE
            }
            if (isPayNowAvailable) {
                payNowButton.visibility = View.VISIBLE
                paymentLayout.visibility = View.VISIBLE
            } else {
                payNowButton.visibility = View.GONE
                paymentLayout.visibility = View.GONE
            }
            // With neither Pay Now nor Pay at Hotel offered, Pay Now is still shown so the screen
            // never ends without a payment action.
            if (!isPayNowAvailable && !pahAvailable) {
                payNowButton.visibility = View.VISIBLE
                paymentLayout.visibility = View.VISIBLE
            }
            if (isSelectPaymentAvailable) {
                paymentLayout.visibility = View.VISIBLE
                selectPaymentButton.visibility = View.VISIBLE
                if (pahAvailable) {
                    payAtHotelButton.visibility = View.VISIBLE
                }
            } else {
                selectPaymentButton.visibility = View.GONE
            }
            // With every option visible, collapse them into a single "select payment method" button
            if (paymentLayout.visibility == View.VISIBLE && selectPaymentButton.visibility == View.VISIBLE && payAtHotelButton.visibility == View.VISIBLE) {
                paymentLayout.visibility = View.GONE
                payAtHotelButton.visibility = View.GONE
                // The cast assumes the button sits in a LinearLayout; any other parent throws
                // ClassCastException here. Margins are zeroed because it is now the only visible
                // payment button.
                val params: ViewGroup.MarginLayoutParams = selectPaymentButton.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                selectPaymentButton.layoutParams = params
                selectPaymentButton.text = labelHelper.getLabel("select_payment_method")
                // Tag 10 is set only in this collapsed state.
                selectPaymentButton.tag = 10
            }
        }
    }

    /**
     * The edited text is ignored, so an edit in any watched field does the same thing: it clears
     * promo and name errors and resets a visible captcha.
     */
    override fun afterTextChanged(s: Editable) {
        promoCodeInput.error = null

        if (promoMessageView.visibility != View.GONE) {
            promoMessageView.visibility = View.GONE
        }
        firstNameLayout.isErrorEnabled = false
        lastNameLayout.isErrorEnabled = false
        val captchaView = this.captchaView
        // Without the null check a missing captcha view would throw on the reset call.
        if (captchaView != null && AppUtil.isVisible(captchaView)) this.captchaView!!.reset()
    }
}
