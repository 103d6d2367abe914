package com.belmelio.app.longstay.view.activity

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.ui.widget.TravelPurposeWidget
import unnamed.AddOnAdapter
import unnamed.AddonsNotifier
import unnamed.AppUtils
import unnamed.BaseActivity2
import unnamed.BookingChangeNotifier
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.ConfirmBookingClickListener
import unnamed.DialogKeyListener2
import unnamed.ErrorLogger2
import unnamed.SkipAddonsListener
import unnamed.StringUtils2
import unnamed.TaggedClickListener
import unnamed.UiUtils
import unnamed.ViewClickDispatcher2
import unnamed.highlightBoldColor

import unnamed.AppUtil
/**
 * Review screen for a KoolKost booking. It listens for its own clicks, checkbox changes, spinner
 * selections, layout passes, travel purpose, add-on and booking events.
 */
open class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener, BookingChangeNotifier.BookingChangeListener, ViewTreeObserver.OnGlobalLayoutListener,
    TravelPurposeWidget.TravelPurposeListener, AddonsFragment.AddOnsListener, AddonsNotifier.AddonsListener, BookingListener {
    var checkInDate: String? = null

    var bookingSalt: String? = null

    var payLaterAvailable = false

    var roomId = 0

    var guestCount = 0
    var promoCode = ""
    var hotelCity: String? = null


    var hotelName: String? = null
    var hotelUrl: String? = null
    var currencyName: String? = null
    var currencySymbol = ""
    var isTaxIncluded: Boolean = false
    var discountLabel = ""
    var promoDiscount: String? = null
    var roundOffMessage = ""

    var isLoggedIn = false


    var ratePlan: RatePlan? = null

    var bookingReference: String? = null

    var bookingCode: String? = null

    var nightCount = 0


    var nightsSummaryText: TextView? = null

    var detailText: TextView? = null

    var booking: HotelAvailabilityModel.Booking? = null

    var captchaToken: String? = null

    var incompleteBooking: IncompleteBookingModel? = null


    var payNowRadio: AppCompatRadioButton? = null
    var bookingForOthersRadio: AppCompatRadioButton? = null

    var couponCheckBox: CheckBox? = null
    var promoCodeInput: EditText? = null
    var promoCodeLayout: LinearLayout? = null
    var promoMessageView: TextView? = null

    var redCashMessageView: TextView? = null
    var bookingInfoView: View? = null
    var bookingSummaryView2: View? = null
    var corporateDiscountText: TextView? = null

    /**
     * Starts as true, and nothing in this class changes it.
     */
    var autoSelectAddons = true

    var remainingAddonsDialog: Dialog? = null
    var payNowButton: Button? = null
    var payNowErrorView: TextView? = null
    var addonsLayout: LinearLayout? = null
    /**
     * Together with isTaxIncluded, this decides whether the RedCash message can appear.
     */
    var isBookingForOther = false
    var bookingNoteText: TextView? = null
    var secondaryPriceText: TextView? = null
    var bannerLayout: ConstraintLayout? = null
    var allInclusiveLabel: TextView? = null
    var headerLayout: RelativeLayout? = null

    /**
     * Set only on the company-employee path of bindBooking. It is true for the invoice, credit and
     * request-to-book billing types.
     */
    var billedByCompany = false
    var expandIcon: ImageView? = null
    var bookingAddOnLayout: RelativeLayout? = null
    var billingButton: Button? = null

    /**
     * Binds a booking to the review screen. Every view reference used here must already be set,
     * because each one is dereferenced with !!.
     */
    fun bindBooking(booking: HotelAvailabilityModel.Booking) {
        this.booking = booking
        // The all-inclusive label stays hidden for countries in the comma-separated localized list
        var notInclusiveCountry = true
        if (dbHelper != null && !TextUtils.isEmpty(booking.mCountry)) {
            val keyCountriesNotInclusive = dbHelper!!.getLabel("countries_dont_hv_all_inclusive")
            if (!TextUtils.isEmpty(keyCountriesNotInclusive)) {
                val receivedKeysList: Array<String>
                if (keyCountriesNotInclusive!!.contains(",")) {
                    // Trailing empty entries are dropped, so "ID,MY," yields ["ID", "MY"]. Entries
                    // are not trimmed, so any spaces stay part of the compared value.
                    receivedKeysList = keyCountriesNotInclusive.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else {
                    receivedKeysList = arrayOf(keyCountriesNotInclusive)
                }
                for (s in receivedKeysList) {
                    // The match ignores case, and the first match ends the search.
                    if (booking.mCountry.equals(s, ignoreCase = true)) {
                        notInclusiveCountry = false
                        break
                    }
                }
            }
            // This runs only when localized strings and a country are both present. Otherwise the
            // label keeps its previous visibility.
            if (notInclusiveCountry) {
                allInclusiveLabel!!.visibility = View.VISIBLE
            } else {
                allInclusiveLabel!!.visibility = View.GONE
            }
        }

        currencySymbol = if (TextUtils.isEmpty(booking.mDisplayCurrencySymbol)) "" else booking.mDisplayCurrencySymbol

        discountLabel = if (TextUtils.isEmpty(booking.pah_round_off_amount)) "" else booking.pah_round_off_amount

        roundOffMessage = if (TextUtils.isEmpty(booking.pah_round_off_message)) "" else booking.pah_round_off_message

        if (booking.mIsPromoCodeApplied) {
            promoDiscount = booking.mPromoAmount
        }




        // Only an empty total discount hides the note. A value of zero, or one that fails to
        // parse, leaves the note's visibility as it was.
        if (!TextUtils.isEmpty(booking.mTotalDiscount)) {
            try {
                if (java.lang.Double.parseDouble(booking.mTotalDiscount) > 0) {
                    val prefixLabel = dbHelper!!.getLabel("bs_savings_of")
                    val middleLabel = dbHelper!!.getLabel("bs_savings_on_this")
                    var savingsAmount: String
                    // If currency formatting throws, the raw discount string is used instead, e.g.
                    // symbol "Rp" and discount "15000" give "Rp 15000".
                    try {
                        savingsAmount = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + " " + AppUtils.formatCurrencyForUser(
                            this, java.lang.Double.parseDouble(
                                booking.mTotalDiscount
                            )
                        )
                    } catch (e: Exception) {
                        savingsAmount = "" + AppUtils.urlDecode(booking.mDisplayCurrencySymbol).toString() + " " + booking.mTotalDiscount
                    }

                    // The savings amount is wrapped in <b> tags, which Html.fromHtml renders in
                    // bold.
                    val highlightedText = "$prefixLabel <b>$savingsAmount</b> $middleLabel"
                    bookingNoteText!!.visibility = View.VISIBLE
                    bookingNoteText!!.text = Html.fromHtml(highlightedText)
                }
            } catch (e: Exception) {
                // Parse and formatting errors are swallowed and are logged only in debug mode.
                if (appPreferences != null && appPreferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

        } else {
            bookingNoteText!!.visibility = View.GONE
        }

        captchaToken = booking.mDisplayCurrencySymbol
        currencyName = booking.mDisplayCurrencyName
        BookingSessionHolder.instance!!.bookingSessionModel.mPaymentAmount = booking.mDisplayNetAmount
        updatePriceDisplay()
        // The coupon box is checked when either a normal promo or a RedClub promo is applied.
        couponCheckBox!!.isChecked =
            booking.mIsPromoCodeApplied || booking.mIsRedClubPromoCodeApplied
        if (!booking.mIsPromoCodeApplied && !booking.mIsRedClubPromoCodeApplied) {
            promoCodeLayout!!.visibility = View.GONE
            promoMessageView!!.visibility = View.GONE
            promoCodeInput!!.setText("")
            resetPromoCode()
        } else {
            if (promoCode.equals(
                    getString(R.string.homepage_completebooking),
                    ignoreCase = true
                )
            ) {
                promoCodeLayout!!.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(booking.mPromoCode)) {
                couponCheckBox!!.isChecked = true
                promoCodeInput!!.isEnabled = true
                promoCodeInput!!.setText(booking.mPromoCode)
            }
            promoCodeLayout!!.visibility = View.VISIBLE
            // The promo input is always locked while a promo is applied, whatever happened to it
            // above.
            promoCodeInput!!.isEnabled = false
            promoMessageView!!.text = booking.mPromoCodeMessage
            promoMessageView!!.setTextColor(ContextCompat.getColor(this, R.color.color_green))
            promoCodeType()
        }

        // The RedCash message is shown only when tax is included or the booking is for someone
        // else, and both the message and the amount are non-null. Every other path clears and
        // hides all three views.
        if (!TextUtils.isEmpty(booking.mRedCashEarnedMessage)) {
            if (this.isTaxIncluded || isBookingForOther) {
                if (booking.mRedCashEarnedMessage != null && booking.mWithRedCashEarnedAmount != null) {

                    bookingInfoView!!.visibility = View.VISIBLE
                    bookingSummaryView2!!.visibility = View.VISIBLE
                    redCashMessageView!!.visibility = View.VISIBLE
                    // The amount is highlighted only when it appears verbatim inside the message.
                    // Otherwise the plain message is shown.
                    if (booking.mRedCashEarnedMessage
                            .contains(booking.mWithRedCashEarnedAmount)) {
                        highlightBoldColor(
                            redCashMessageView, booking.mRedCashEarnedMessage, booking
                                .mWithRedCashEarnedAmount, R.color.color_red_2)
                    } else {
                        redCashMessageView!!.text = booking.mRedCashEarnedMessage
                    }
                } else {
                    redCashMessageView!!.text = ""
                    redCashMessageView!!.visibility = View.GONE
                    bookingInfoView!!.visibility = View.GONE
                    bookingSummaryView2!!.visibility = View.GONE
                }
            } else {
                redCashMessageView!!.text = ""
                redCashMessageView!!.visibility = View.GONE
                bookingInfoView!!.visibility = View.GONE
                bookingSummaryView2!!.visibility = View.GONE
            }

        } else {
            redCashMessageView!!.text = ""
            redCashMessageView!!.visibility = View.GONE
            bookingInfoView!!.visibility = View.GONE
            bookingSummaryView2!!.visibility = View.GONE
        }


        // This only shows the header and never hides it, so a later booking without a banner key
        // keeps it visible.
        if (!TextUtils.isEmpty(booking.hygieneBannerKey)) {
            headerLayout!!.visibility = View.VISIBLE
        }

        if(AppUtils.isCompanyEmployee(appPreferences)){
            // String.replace swaps every "#" in the template for the user's first name.
            var welcomeMessage  = dbHelper!!.getLabel("bs_user_welcome").replace(
                "#",
                appPreferences!!.user.firstName
            )
            payNowRadio!!.visibility = View.INVISIBLE
            bookingForOthersRadio!!.visibility = View.INVISIBLE
            payNowErrorView!!.text = welcomeMessage


            var discountPercentage :Double?=0.0
            if(booking!=null){
                discountPercentage = booking!!.mBusinessDiscountPercentage
                // A null or non-positive percentage hides the corporate discount text. The value
                // goes through Double.toString, so 10.0 is shown as "10.0".
                if(discountPercentage !=null&&discountPercentage>0.0){
                    corporateDiscountText!!.visibility = View.VISIBLE
                    val welcomeCompanyMessageText= dbHelper!!.getLabel("corporate_discount_percentage").replace(
                        "#",
                        discountPercentage.toString()
                    )
                    val corporateExcludedForText= dbHelper!!.getLabel("corporate_included_for")
                    val corporateBussBookingText= dbHelper!!.getLabel("corporate_buss_booking_text")
                    val descForText=welcomeCompanyMessageText+" "+corporateExcludedForText+" "+corporateBussBookingText
                    // The whole sentence is built first, then the percentage message and the
                    // business-booking text inside it are bolded.
                    val spannableString = UiUtils.boldSubstrings(descForText, welcomeCompanyMessageText, corporateBussBookingText)
                    corporateDiscountText!!.text = spannableString
                }
                else{
                    corporateDiscountText!!.visibility = View.GONE
                }

            }
            // mBillingType is compared with a null-safe equals, so a null billing type falls
            // through to the last branch. The three company-billed types ("invoice", "credit",
            // "request_to_book") all hide pay-now and add-ons and set billedByCompany to true.
            if(this.booking!=null&&
                this.booking!!.mBillingType.equals("invoice")){
                bookingAddOnLayout!!.visibility = View.GONE
                billingButton!!.visibility = View.VISIBLE
                dbHelper!!.setTextLabel(billingButton,"corporate_send_bill_to_company")

                payNowButton!!.visibility = View.GONE
                addonsLayout!!.visibility = View.GONE

                billedByCompany = true
            }
            else if(this.booking!=null&&
                this.booking!!.mBillingType.equals("credit")){
                bookingAddOnLayout!!.visibility = View.GONE
                billingButton!!.visibility = View.VISIBLE
                dbHelper!!.setTextLabel(billingButton,"corporate_paid_by_company")

                payNowButton!!.visibility = View.GONE
                addonsLayout!!.visibility = View.GONE

                billedByCompany = true
            }
            else if(this.booking!=null&&
                this.booking!!.mBillingType.equals("request_to_book")){
                bookingAddOnLayout!!.visibility = View.GONE
                billingButton!!.visibility = View.VISIBLE
                billingButton!!.text = dbHelper!!.getLabel("request_to_book")

                payNowButton!!.visibility = View.GONE
                addonsLayout!!.visibility = View.GONE

                billedByCompany = true
            }
            else{
                bookingAddOnLayout!!.visibility = View.VISIBLE
                billingButton!!.visibility = View.GONE
                billedByCompany = false
            }
            // Runs only after billedByCompany has been set for this booking, so it sees the
            // current billing mode.
            updatePaymentOptions()
            if(appPreferences!!.user!!.companyName!=null){
                // This template uses "###" as the placeholder for the company name, not "#".
                val limitRoomText= dbHelper!!.getLabel("corporate_overlimit_description").replace("###",
                    appPreferences!!.user!!.companyName)
                nightsSummaryText!!.text = limitRoomText
            }
            else{
                // With no company name, the add-on layout is hidden even when the last billing
                // branch had just shown it.
                bookingAddOnLayout!!.visibility = View.GONE
            }

        }
        else{
            // Non-company users always get both radio buttons and never see the company billing
            // button.
            payNowRadio!!.visibility = View.VISIBLE
            bookingForOthersRadio!!.visibility = View.VISIBLE
            bookingAddOnLayout!!.visibility = View.GONE
            billingButton!!.visibility = View.GONE
        }

        // The expand icon's listener is re-created on every bind.
        expandIcon!!.setOnClickListener(TaggedClickListener(this,5))


    }

    fun showRemainingAddonsDialog(
        addOns: ArrayList<AddOn>, isCaptchaEnabled: Boolean,
        isProgressiveBooking: Boolean,
    ) {
        // Resets nightCount to 0 each time the dialog opens.
        nightCount = 0

        // A new dialog is created on every call and replaces the reference held in
        // remainingAddonsDialog.
        remainingAddonsDialog = Dialog(this, R.style.DialogTheme)
        val dialog = remainingAddonsDialog!!

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_remaining_addons)
        // Anchored to the bottom, full width, with its height sized to the content.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT
        )

        val rvAddons = dialog
            .findViewById<View>(R.id.rv_addons_list) as RecyclerView
        rvAddons.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        rvAddons.setHasFixedSize(true)
        val addOnsAdapter: AddOnAdapter

        // Uses this activity's guestCount, roomId and bookingSalt, so these must be set before the
        // dialog opens.
        addOnsAdapter = AddOnAdapter(
            addOns, "remaining_addons", guestCount, roomId, this,
            "bookings_details", null, this, bookingSalt
        )
        rvAddons.adapter = addOnsAdapter
        dialog.show()
        // The key listener is attached after show() and is tied to this specific dialog instance.
        dialog.setOnKeyListener(DialogKeyListener2(this, dialog))

        val title = dialog.findViewById<View>(R.id.tv_title) as TextView
        val lblTotalAmount = dialog.findViewById<View>(R.id.tv_total_amount_label) as TextView
        // Assigned before updatePriceDisplay() is called, so the price refresh has the dialog's
        // total field available.
        secondaryPriceText = dialog.findViewById<View>(R.id.tv_total_amount_value) as TextView
        updatePriceDisplay()

        dbHelper!!.setTextLabel(lblTotalAmount, "pm_total_payable_amount")
        dbHelper!!.setTextLabel(title, "bs_popup_addon_heading")
        val imCloseAddOn = dialog.findViewById<View>(R.id.im_close) as ImageView
        val btSkip = dialog.findViewById<View>(R.id.bt_skip) as Button
        dbHelper!!.setTextLabel(btSkip, "hm_skip")
        val btContinue = dialog.findViewById<View>(R.id.btn_continue) as Button
        dbHelper!!.setTextLabel(btContinue, "ad_booking_continue")

        imCloseAddOn.setOnClickListener(
            ViewClickDispatcher2(
                this,
                7
            )
        )
        // Skip and Continue both carry the captcha flag, and only Continue also receives the
        // progressive-booking flag.
        btSkip.setOnClickListener(SkipAddonsListener(this, isCaptchaEnabled))
        btContinue.setOnClickListener(
            ConfirmBookingClickListener(this, isCaptchaEnabled, isProgressiveBooking)
        )
    }

    /**
     * Does nothing unless the response and its booking are both non-null. Each non-null model gets
     * the same fields and is saved under its own preference.
     */
    fun applyBookingModels(
        response: HotelAvailabilityModel?,
        bookingInfoModel: IncompleteBookingModel?,
    ) {
        if (response != null && response.mBooking != null) {
            // The booking is bound before add-ons are fetched.
            bindBooking2(response.mBooking!!)
            fetchAddOns()

            if (incompleteBooking != null) {
                incompleteBooking!!.bookingId = response.mBooking!!.mId
                incompleteBooking!!.salt = response.mBooking!!.mSalt
                incompleteBooking!!.comingFrom = 0
                incompleteBooking!!.isNewUser = isLoggedIn
                incompleteBooking!!.hotelActualName = hotelName
                incompleteBooking!!.setmHotelUrl(hotelUrl)
                incompleteBooking!!.setmSelectedRoom(ratePlan)
                incompleteBooking!!.isPayLaterAvailable = payLaterAvailable
                incompleteBooking!!.hotelName = response.mBooking!!.mHotelName
                incompleteBooking!!.priceToBePaid = response.mBooking!!.display_final_net_amount
                incompleteBooking!!.roomToken = checkInDate
                incompleteBooking!!.dataModel = response
                incompleteBooking!!.totalDiscountPercent = response.mBooking!!
                    .totalDiscountPercent
                incompleteBooking!!.userTempCurrency = appPreferences!!.userTempCurrency
                incompleteBooking!!.userTempDomain = appPreferences!!.userTempDomain
                // The end time is derived from the booking's check-in date.
                incompleteBooking!!.endTime = StringUtils2.formatEndTime(response.mBooking!!.mCheckInDate)

                appPreferences!!.saveIncompleteBooking(incompleteBooking)
            }

            if (bookingInfoModel != null) {
                bookingInfoModel.bookingId = response.mBooking!!.mId
                bookingInfoModel.salt = (response.mBooking!!.mSalt)
                bookingInfoModel.comingFrom = 0
                bookingInfoModel.isNewUser = isLoggedIn
                bookingInfoModel.hotelActualName = (hotelName)
                bookingInfoModel.setmHotelUrl(hotelUrl)
                bookingInfoModel.setmSelectedRoom(ratePlan)
                bookingInfoModel.isPayLaterAvailable = payLaterAvailable
                bookingInfoModel.hotelName = response.mBooking!!.mHotelName
                bookingInfoModel.priceToBePaid = response.mBooking!!.display_final_net_amount
                bookingInfoModel.roomToken = checkInDate
                bookingInfoModel.dataModel = (response)
                bookingInfoModel.totalDiscountPercent = response.mBooking!!.totalDiscountPercent
                bookingInfoModel.userTempCurrency = appPreferences!!.userTempCurrency
                bookingInfoModel.userTempDomain = appPreferences!!.userTempDomain
                bookingInfoModel.endTime = StringUtils2.formatEndTime(response.mBooking!!.mCheckInDate)

                appPreferences!!.saveIncompleteBookingInfo(bookingInfoModel)
            }

        }
    }


}
