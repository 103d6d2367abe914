package com.belmelio.app.longstay.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.util.HashMap
import java.util.LinkedList
import unnamed.AddOnAnalytics
import unnamed.AddonSelectionListener
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.BaseActivity2
import unnamed.BookingApiClient2
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.DialogListener2
import unnamed.ErrorLogger2
import unnamed.StringUtils2

import unnamed.AppUtil
import unnamed.DbHelper
import org.greenrobot.eventbus.EventBus
open class  KoolKostReviewBookingActivity : BaseActivity2(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
    DialogListener2.BookingChangeListener, ViewTreeObserver.OnGlobalLayoutListener, TravelPurposeWidget.TravelPurposeListener,
    AddonsFragment.AddOnsListener, AddonSelectionListener.AddonsListener, BookingListener {
    lateinit var hotelNameText: TextView
    lateinit var amountToPayView: TextView

    lateinit var advancePriceText:TextView

    var isGuestCheckout = false

    lateinit var detailsLayout: LinearLayout
    lateinit var couponLayout: LinearLayout
    lateinit var cancelPolicyText: TextView

    var booking : HotelAvailabilityModel.Booking? = null
    var totalPayableAmount: Double? = null
    var formattedPrice: String? =null

    lateinit var checkInOutLabel: TextView
    var secondaryPriceText: TextView?=null
    lateinit var promoRemoveView: TextView
    lateinit var addonsLabelView: TextView
    lateinit var expandIcon: ImageView

    var pahAvailable: Boolean = false
   var advanceMessageText: TextView? = null
    lateinit var finalAmountText: TextView
    var guestCount = 0
    lateinit var discountLayout: LinearLayout
    lateinit var bannerLayout: ConstraintLayout
    lateinit var paymentLayout2: LinearLayout
    var hotelCity: String? = null
    var promoCode: String = ""

    var isBookingConfirmed: Boolean = false

    var currencyLabel : String = ""
    var funnelSource:String =""
    var roundOffMessage:String = ""
    var currencySymbol:String = ""

    /**
     * Registration here is paired with the unregister in onStop, so events are received only while
     * the screen is started.
     */
    final override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        val longStaySession = LongStaySession.get()
        try {

            val currentProperty = booking

            val params = HashMap<String, Any?>()
            params["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelNameText.text.toString())
            params["PAH available"] = pahAvailable
            params["Check in date"] = AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckInForEvent)
            params["Check out date"] = AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckoutForEvent)
            params["Room number"] = longStaySession.mNumOfRoomsLongStay
            params["RedCash used"] = 0
            params["Login status"] = appPreferences.loginStatus()
            // Without a booking, the amounts default to 0.0 and the currency fields to the string
            // "null".
            params["Hotel Price"] = if (currentProperty != null) currentProperty.displayNetAmountSite else 0.0
            params["Total Price"] = if (currentProperty != null) currentProperty.displayAmountSite else 0.0
            params["Hotel Price Currency"] = if (currentProperty != null) AnalyticsUtils3.valueOrNullString(currentProperty.mCurrencyName) else "null"
            params["user_currency"] = if (currentProperty != null) AnalyticsUtils3.valueOrNullString(currentProperty.mDisplayCurrencyName) else "null"
            params["room_type"] = if (currentProperty != null) currentProperty.bookingEngineMasterId else 0
            params["Total Payable Amount"] = totalPayableAmount

            params["Total Price Currency"] = AnalyticsUtils3.valueOrNullString(appPreferences.currencyCode())
            params["source"] = AnalyticsUtils3.valueOrNullString(promoCode)
            params["funnel_source"] = AnalyticsUtils3.valueOrNullString(funnelSource)
            addSaleTrackingParams(params)
            if (currentProperty != null && currentProperty.redCashSale != null) {
                val currentSale = currentProperty.redCashSale
                params["Time Remaining"] = AnalyticsUtils3.valueOrNullString(currentSale.promotionRemainingTime)
            } else {
                params["Time Remaining"] = "null"
            }
            params["Category"] = "KOOLKOST"
            params["hotel_url"] = hotelCity
            params["funnel_source"] =funnelSource
            params["Property Type"] = AnalyticsUtils3.valueOrNullString(BookingSessionHolder.getInstance().bookingSessionModel.mRoomType)

            // A non-empty promotion title replaces the promo code that was stored under "source"
            // earlier.
            if (currentProperty != null && !TextUtils.isEmpty(currentProperty.promotionTitle)) {
                params["source"] = AnalyticsUtils3.valueOrNullString(currentProperty.promotionTitle)
            }
            val searchSource = LongStaySession.get().mSearchTypeLongStay
            var searchEngine = "BelmeLio"
            // Search type 3 maps to GoogleAPI and 4 to RedPlaces; any other value is reported as
            // BelmeLio.
            if (searchSource == 3) {
                searchEngine = "GoogleAPI"
            } else if (searchSource == 4) {
                searchEngine = "RedPlaces"
            }
            params["Search Engine"] = searchEngine
            if (appPreferences.groupInfo() != null &&
                appPreferences.isGroupEnabled()
            ) {
                params["group"] = appPreferences.groupInfo().group
            } else {
                params["group"] = "null"
            }

            params["App_type"] = "android"
            AnalyticsUtils3.logAppsFlyerEvent("Booking Summary Visited", params)
            // These two keys are put after the AppsFlyer call and before the CleverTap call.
            params["redclub_pricing_abtest"] = appPreferences.redClubPricingAbTest()
            params["redclub_pricing_factor"] = appPreferences.redClubPricingFactor()
            AnalyticsUtils3.trackCleverTapEvent("Booking Summary Visited", params)
        } catch (e: Exception) {
            // Failures while building the analytics payload never reach the lifecycle. They are
            // logged only when logging is enabled and otherwise dropped.
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            AnalyticsUtils3.trackScreenClose(this, "Hotel Booking Summary Screen")
            AnalyticsUtils3.trackScreenClose(this, "Hotel Booking Screen")
        } catch (e: Exception) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * The booking data request uses booking!!, so a login callback arriving before booking is set
     * throws.
     */
    final override fun onPaymentLoginSuccess() {
        loadAddOnsThenProceed()
        isGuestCheckout = false
        prefillGuestDetails()
        showLoading(false)
        BookingApiClient2(this).requestBookingData("", booking!!.mSalt,
            appPreferences.userEmail(), appPreferences.currencyCode(),
            true, false, "")

        newPromoFlowActive()
        // This flag is set after the booking data request is started.
        LongStaySession.get().mFetchUpdatedPrice = true

        //Analytics
        AnalyticsUtils3.sendGaCategoryAction("Payment Screen", "Payment login successful")
        val params = Bundle()
        params.putString("item_name", "Payment login successful")
        AnalyticsUtils3.sendFirebaseEvent(params, "select_content")
    }

    fun updatePriceDisplay() {
        val currentBooking = booking
        if (currentBooking != null && !currentBooking.mDisplayNetAmount.isNullOrEmpty()) {
            // Partial payment charges only the net (advance) amount, while full payment adds
            // AddOnAnalytics.taxAmount: a net of "500000" with taxAmount 20000 gives tipAmount
            // 520000.0. If booking is null or its net amount is empty, tipAmount keeps whatever
            // value it held before.
            if (currentBooking.is_partial_payment) {
                AddOnAnalytics.tipAmount = java.lang.Double.parseDouble(currentBooking.mDisplayNetAmount)
            } else
                AddOnAnalytics.tipAmount = java.lang.Double.parseDouble(currentBooking.mDisplayNetAmount) + AddOnAnalytics.taxAmount
        }
        // The NullPointerException guard above only covers tipAmount, so booking must be set
        // before this method is called; every booking!! below throws otherwise.
        if (booking!!.is_partial_payment) {
            detailsLayout.setVisibility(View.VISIBLE)
            // The "_" in the localized text is a placeholder for the percentage, so with
            // partial_percent 30 each "_" becomes "30".
            val partialPaymentMsgText = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("kk_advance_amount").replace("_", "" + booking!!.partial_percent)
            advanceMessageText!!.setText(partialPaymentMsgText)
            advancePriceText.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol)+AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.mDisplayNetAmount).toDouble()))
            amountToPayView.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.mDisplayNetAmount)))
            totalPayableAmount = java.lang.Double.parseDouble(booking!!.mDisplayNetAmount).toDouble()

            secondaryPriceText?.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.mDisplayNetAmount).toDouble()))
            addonsLabelView.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bs_amount_to_paid_hotel") + " " + currencyLabel)
            // The pay-at-hotel and final amounts add taxAmount here even though the advance shown
            // above does not.
            promoRemoveView.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.display_pah_amount) + AddOnAnalytics.taxAmount))
            finalAmountText.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.display_final_net_amount) + AddOnAnalytics.taxAmount))
            val cancellationPolicyText = (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("kk_advance_payment") + " : ").replace("_", "" + booking!!.partial_percent)
            cancelPolicyText.text = cancellationPolicyText
        }

            else {
            try {
                // If formatting throws, the unformatted double is shown instead, so the price
                // labels are never left empty.
                formattedPrice = AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, AddOnAnalytics.tipAmount)
                totalPayableAmount = AddOnAnalytics.tipAmount
            } catch (e: Exception) {
                // Fall back to the unformatted amount
                formattedPrice = AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AddOnAnalytics.tipAmount
                totalPayableAmount = AddOnAnalytics.tipAmount

                if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

            finalAmountText.setText(formattedPrice)
            amountToPayView.setText(formattedPrice)
            secondaryPriceText?.setText(formattedPrice)

            val cancellationPolicyText = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pm_total_payable_amount") + " : "
          cancelPolicyText.setText(cancellationPolicyText)

        }

        // An empty or null symbol is stored as "", so later concatenation never inserts "null".
        currencySymbol = if (TextUtils.isEmpty(booking!!.mDisplayCurrencySymbol)) "" else booking!!.mDisplayCurrencySymbol


        //Update incomplete booking
        val iBookings: LinkedList<IncompleteBookingModel>? = appPreferences.incompleteBookings()

        // Only the head of the incomplete-bookings list is rewritten. Its net amount becomes the
        // tipAmount string, and its add-on total becomes taxAmount.
        if (iBookings != null && iBookings.size > 0) {
            val model = iBookings[0]
            if (model != null) {
                model.dataModel.mBooking.mDisplayNetAmount = "" + AddOnAnalytics.tipAmount
                model.setTotalAddonsAmount(AddOnAnalytics.taxAmount)
                appPreferences.saveIncompleteBooking(model)
                // Tracking is switched on only after the updated incomplete booking has been
                // saved.
                BelmeLioApp.isTrackingEnabled = true
            }
        }
    }

    final override fun onPromoApplied(
        s: String?
    ) {
        // The fallback action runs before the dialog is shown. The dialog has an empty title and
        // the promo message as its body.
        fallbackProceedAction()
        showDialog(this,
            "", s)
    }

}
