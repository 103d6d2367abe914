/*
 * Shows a card on the home screen for a saved incomplete booking. On every resume it reads the
 * booking from preferences and hides the card when there is none, when it has expired or when it
 * was saved under a different domain. onCreateView builds a ReservationCardBinding, and every
 * other method reaches the views through that nullable binding field. onResume fills in the image,
 * name and prices, then picks a layout from comingFrom; the value 2 also starts a
 * PaymentCountdownTimer and requests the booking from the API. When the timer finishes it calls
 * hideCard, which clears the stored booking and notifies the listener, so the card stays hidden on
 * later resumes.
 */
package com.belmelio.app.ui.fragment

import androidx.viewbinding.ViewBindings
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belmelio.app.R
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.widget.StrikeThroughTextView
import unnamed.AddOnAnalytics
import unnamed.AnalyticsUtils3
import unnamed.ApiClient2
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.AppUtilities
import unnamed.ClickDispatcher6
import unnamed.ClickDispatcher8
import unnamed.DateUtils
import unnamed.DispatchRunnable2
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.IncompleteBookingPriceLoader
import unnamed.updateIncompleteBookingUi
import unnamed.ResponseCallback4
import unnamed.ReservationCardBinding
import unnamed.StringUtils2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
/**
 * A fragment that holds at most one countdown timer at a time and keeps its booking copy and price
 * state in public fields for other code to read.
 */
class IncompleteBookingWidgetFragment : BaseFragment() {

    /**
     * Cancelled and set to null before each new timer is created, in the comingFrom 0 and 1
     * branches, and in onDestroy, so no more than one runs.
     */
    var countDownTimer: PaymentCountdownTimer? = null
    /**
     * In this file it is assigned only in onResume, so it is still null when onViewCreated first
     * runs and when any of these methods is called before the first resume.
     */
    var bookingModel: IncompleteBookingModel? = null
    var binding: ReservationCardBinding? = null
    /**
     * Reset to zero on each onResume and assigned only when an MRP is present.
     */
    var payableAmount = 0.0

    /**
     * dismissProgressDialog only ever dismisses this dialog, and only while it is showing.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * onShow is called each time onResume makes the card visible, and onHide each time hideCard
     * runs, even when the card is already hidden.
     */
    var listener: VisibilityListener? = null

    interface VisibilityListener {
        fun onShow()
        fun onHide()
    }

    /**
     * An inner class so that onFinish can call the fragment's hideCard. CountDownTimer treats
     * totalMillis as a duration, not a clock time: 90000 with a 1000 interval ticks about once a
     * second for 90 s and then finishes.
     */
    inner class PaymentCountdownTimer(
        totalMillis: Long,
        private val countdownView: TextView?,
        timeInterval: Long
    ) : CountDownTimer(totalMillis, timeInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // The leading space keeps the time apart from the label that startPaymentCountdown
            // places in the separate countdown label view.
            countdownView?.text = " " + StringUtils2.formatCountdown(millisUntilFinished)
        }
        override fun onFinish() {
            hideCard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are bound by hand; a missing one fails with the name of its id.
        val view = inflater.inflate(R.layout.incomplete_booking_widget, null, false)
        // missingId is updated before each lookup, so the exception below names the first id that
        // was not found.
        var missingId = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<View>(view, R.id.action_button) as Button?
        if (actionButton != null) {
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<View>(view, R.id.close_button) as RelativeLayout?
            if (closeButton != null) {
                missingId = R.id.dis_txt
                val discountText = ViewBindings.findChildViewById<View>(view, R.id.dis_txt) as TextView?
                if (discountText != null) {
                    missingId = R.id.discount_lyt
                    val discountLayout = ViewBindings.findChildViewById<View>(view, R.id.discount_lyt) as LinearLayout?
                    if (discountLayout != null) {
                        missingId = R.id.heading
                        val heading = ViewBindings.findChildViewById<View>(view, R.id.heading) as TextView?
                        if (heading != null) {
                            missingId = R.id.hotel_name_txt
                            val hotelNameText = ViewBindings.findChildViewById<View>(view, R.id.hotel_name_txt) as TextView?
                            if (hotelNameText != null) {
                                missingId = R.id.hotel_price_per_night_txt
                                val pricePerNightText = ViewBindings.findChildViewById<View>(view, R.id.hotel_price_per_night_txt) as TextView?
                                if (pricePerNightText != null) {
                                    missingId = R.id.hotel_price_txt
                                    val hotelPriceText = ViewBindings.findChildViewById<View>(view, R.id.hotel_price_txt) as TextView?
                                    if (hotelPriceText != null) {
                                        missingId = R.id.img_hotel_in
                                        val hotelImage = ViewBindings.findChildViewById<View>(view, R.id.img_hotel_in) as ImageView?
                                        if (hotelImage != null) {
                                            // The inflated root fills two slots of the binding:
                                            // the root itself and the price layout that hideCard
                                            // and onResume show and hide.
                                            val root = view as ConstraintLayout
                                            missingId = R.id.incompleteCardCl
                                            val cardLayout = ViewBindings.findChildViewById<View>(view, R.id.incompleteCardCl) as ConstraintLayout?
                                            if (cardLayout != null) {
                                                missingId = R.id.label_headlight
                                                val headlightLabel = ViewBindings.findChildViewById<View>(view, R.id.label_headlight) as TextView?
                                                if (headlightLabel != null) {
                                                    missingId = R.id.label_headlight_time
                                                    val headlightTimeLabel = ViewBindings.findChildViewById<View>(view, R.id.label_headlight_time) as TextView?
                                                    if (headlightTimeLabel != null) {
                                                        missingId = R.id.mrp_price_per_night_txt
                                                        val mrpPerNightText = ViewBindings.findChildViewById<View>(view, R.id.mrp_price_per_night_txt) as StrikeThroughTextView?
                                                        if (mrpPerNightText != null) {
                                                            missingId = R.id.mrp_price_txt
                                                            val mrpPriceText = ViewBindings.findChildViewById<View>(view, R.id.mrp_price_txt) as StrikeThroughTextView?
                                                            if (mrpPriceText != null) {
                                                                missingId = R.id.rel_lyt
                                                                val relLayout = ViewBindings.findChildViewById<View>(view, R.id.rel_lyt) as RelativeLayout?
                                                                if (relLayout != null) {
                                                                    // The hotel's name goes to nameText, the ticking
                                                                    // countdown to originalPriceText (headlight time).
                                                                    binding = ReservationCardBinding(
                                                                        root, actionButton, closeButton, discountText,
                                                                        discountLayout, heading, headlightTimeLabel, pricePerNightText,
                                                                        hotelPriceText, hotelImage, root, cardLayout,
                                                                        headlightLabel, hotelNameText, mrpPerNightText,
                                                                        mrpPriceText, relLayout
                                                                    )
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // The booking is read again on each resume. After hideCard has saved null, this yields
        // null and the card stays hidden.
        bookingModel = preferences.incompleteBooking
        val model = bookingModel

        // endTime is compared with wall-clock milliseconds, and a value equal to the current time
        // counts as expired.
        if (model == null || model.endTime <= System.currentTimeMillis()) {
            hideCard()
            return
        }

        val savedDomain = model.userTempDomain
        // A null saved domain hides the card, and the match ignores case: "Site.com" equals
        // "site.com".
        if (savedDomain == null || !savedDomain.equals(preferences.getDomainName(), ignoreCase = true)) {
            hideCard()
            return
        }

        // The alpha is restored because hideCard sets it to 0.
        binding?.priceLayout?.alpha = 1f
        binding?.priceLayout?.visibility = View.VISIBLE
        listener?.onShow()

        model.hotelImg?.let {
            GlideImageLoader.loadRoundedImage(it, binding?.productImage, R.drawable.ic_rd_placeholder)
        }
        binding?.nameText?.text = model.hotelName
        dbHelper.setTextLabel(binding?.dateText, "incomplete_booking_per_night")

        // Launched in the fragment's lifecycleScope, so the loader is cancelled when the fragment
        // is destroyed.
        this.lifecycleScope.launch { IncompleteBookingPriceLoader(this@IncompleteBookingWidgetFragment).load() }

        binding?.strikeNewPrice?.visibility = View.VISIBLE
        binding?.strikeOldPrice?.visibility = View.VISIBLE

        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(this, 16), 500L)

        // bookingModel was set from model just above, and model was checked for null.
        val currentModel = bookingModel!!
        try {
            // Negative amounts are clamped to zero: "-5" shows as 0. If conversion or formatting
            // throws, the catch shows the raw value with no formatting.
            var displayNetAmount = currentModel.dataModel?.mBooking?.mDisplayNetAmount?.toDouble() ?: 0.0
            if (displayNetAmount <= 0.0) displayNetAmount = 0.0
            binding?.subtitleText?.text = "${AppUtils.urlDecode(currentModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${AppUtils.formatPrice(displayNetAmount, currentModel.userTempCurrency)}"
        } catch (exception: Exception) {
            binding?.subtitleText?.text = "${AppUtils.urlDecode(currentModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${currentModel.dataModel?.mBooking?.mDisplayNetAmount}"
        }

        // Reset before the block below, so a booking without an MRP leaves it at 0 rather than
        // keeping a value from an earlier resume.
        payableAmount = 0.0
        try {
            val mrpAmount = currentModel.dataModel?.mBooking?.mMrpAmount?.toDouble()
            if (mrpAmount != null) {
                // With the red club checked, the struck-through price also includes the club fee:
                // MRP 2000 plus add-ons 300 plus club 500 gives 2800, and without the club it
                // gives 2300. A missing club amount throws at the !!, and the catch then uses the
                // MRP alone.
                if (currentModel.isRedClubChecked) {
                    binding?.strikeNewPrice?.setStrikeText("${AppUtils.urlDecode(currentModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${AppUtils.formatPrice(mrpAmount + currentModel.totalAddonsAmount + currentModel.dataModel?.mBooking?.mRedClubPurchaseAmount?.toDouble()!!, currentModel.userTempCurrency)}")
                    payableAmount = mrpAmount + currentModel.totalAddonsAmount + currentModel.dataModel?.mBooking?.mRedClubPurchaseAmount?.toDouble()!!
                } else {
                    binding?.strikeNewPrice?.setStrikeText("${AppUtils.urlDecode(currentModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${AppUtils.formatPrice(mrpAmount + currentModel.totalAddonsAmount, currentModel.userTempCurrency)}")
                    payableAmount = mrpAmount + currentModel.totalAddonsAmount
                }
            }
        } catch (exception: Exception) {
            // Fallback for a failed conversion or format: the raw MRP string is shown, and
            // payableAmount leaves out add-ons and club fee.
            binding?.strikeNewPrice?.setStrikeText("${AppUtils.urlDecode(currentModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${currentModel.dataModel?.mBooking?.mMrpAmount}")
            if (currentModel.dataModel?.mBooking?.mMrpAmount != null) {
                payableAmount = currentModel.dataModel?.mBooking?.mMrpAmount!!.toDouble()
            }
        }

        this.lifecycleScope.launch { updateIncompleteBookingUi() }

        // The struck-through prices are hidden when they would not exceed the net price. A payable
        // of 2300 against a net of 2300 hides them, while a net of 1800 shows them. With no MRP,
        // payableAmount is 0, so they are hidden unless the net is negative.
        val displayNet = bookingModel?.dataModel?.mBooking?.mDisplayNetAmount?.toDouble() ?: 0.0
        if (payableAmount <= displayNet) {
            binding?.strikeNewPrice?.visibility = View.INVISIBLE
            binding?.strikeOldPrice?.visibility = View.INVISIBLE
        }

        // 0 and 1 show the save-property text with no timer, and 2 shows the payment countdown.
        // Any other value leaves the layout as it was set above.
        when (bookingModel?.comingFrom) {
            0 -> {
                dbHelper.setTextLabel(binding?.priceText, "save_property_complete_booking")
                binding?.priceText?.visibility = View.VISIBLE
                binding?.bottomLayout?.visibility = View.GONE
                // The discount info row appears only for a positive total discount percent.
                if (bookingModel!!.totalDiscountPercent > 0) binding?.infoLayout?.visibility = View.VISIBLE else binding?.infoLayout?.visibility = View.GONE
                dbHelper.setTextLabel(binding?.actionButton, "incomplete_booking_continue")
                countDownTimer?.cancel()
                countDownTimer = null
            }
            1 -> {
                dbHelper.setTextLabel(binding?.priceText, "save_property_complete_booking")
                binding?.priceText?.visibility = View.VISIBLE
                binding?.bottomLayout?.visibility = View.VISIBLE
                binding?.infoLayout?.visibility = View.GONE
                // This replaces the per-night label set earlier in onResume.
                dbHelper.setTextLabel(binding?.dateText, "incomplete_booking_awaiting_payment")
                dbHelper.setTextLabel(binding?.actionButton, "incomplete_booking_continue")
                countDownTimer?.cancel()
                countDownTimer = null
            }
            2 -> {
                binding?.priceText?.visibility = View.GONE
                binding?.bottomLayout?.visibility = View.VISIBLE
                binding?.infoLayout?.visibility = View.GONE
                try {
                    // A parse or timer failure is only logged, and the card stays visible without
                    // a countdown.
                    val expiryTime = StringUtils2.parseExpiryTime(bookingModel?.paymentExpTime)
                    startPaymentCountdown(expiryTime, binding?.dateText, binding?.originalPriceText)
                } catch (exception: Exception) {
                    if (context?.let { AppPreferences.getInstance(it).isCrashlyticsEnabled() } == true) {
                        ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                    }
                }
                dbHelper.setTextLabel(binding?.actionButton, "incomplete_booking_see_detail")
                val queryParams = HashMap<String, String>()
                // The salt is read with !!, so a null salt throws here. This call is outside the
                // try block above.
                queryParams["salt"] = bookingModel!!.salt
                queryParams["app_type"] = "android"
                queryParams["app_version"] = "2.1.1"
                // The result is observed with viewLifecycleOwner, which ties delivery of the
                // response to the view's lifecycle. ResponseCallback4 receives the same query map.
                AppUtilities.launchWithResult { request(ApiClient2.apiInstanceApiCo.fetchIncompleteBooking(queryParams)) }
                    .observe(viewLifecycleOwner, ResponseCallback4(1, this, queryParams))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isAllCaps is turned off so the button shows its label text as given.
        binding?.actionButton?.apply {
            isEnabled = true
            isClickable = true
            isAllCaps = false
        }

        // Applies the background only while the fragment is attached to a live activity. Any
        // failure to load the drawable is ignored.
        if (context != null && activity != null && isAdded && !isDetached && !isRemoving) {
            try {
                binding?.badgeLayout?.background = context?.resources?.let {
                    ResourcesCompat.getDrawable(it, R.drawable.incomplete_bg, null)
                }
            } catch (e: Exception) {}
        }

        binding?.contentLayout?.setOnClickListener(ClickDispatcher6(this, 23))

        binding?.actionButton?.setOnClickListener(ClickDispatcher8(this, 0))

        val model = preferences.incompleteBooking
        // This runs before onResume, so an expired booking is still in preferences here.
        // comingFrom 0 or 1 reports complete booking, any other value reports see detail, and no
        // booking or an expired one reports neither.
        if (model != null && model.endTime > System.currentTimeMillis()) {
            if (model.comingFrom == 0 || model.comingFrom == 1) trackHomepageLaunch(false, true)
            else trackHomepageLaunch(true, false)
        } else {
            trackHomepageLaunch(false, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelled here so that onFinish cannot call hideCard once the fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Opens the booking summary from hotel data plus fields of bookingModel. Those fields are null
     * if onResume has not set the model. It returns quietly when there is no main activity or the
     * activity is finishing, and exceptions are only logged when crash logging is enabled.
     */
    fun openBookingSummary(hotelData: HotelAvailabilityModel) {
        try {
            val a = mainActivity ?: return
            if (a.isFinishing) return

            Intent(a, BookingSummaryActivity::class.java).apply {
                putExtra("extra_hotel_data", hotelData)
                putExtra("extra_room_token", bookingModel?.roomToken)
                putExtra("new_user", bookingModel?.isNewUser)
                putExtra("extra_room_type", bookingModel?.getmSelectedRoom())
                putExtra("extra_pah_availability", bookingModel?.isPayLaterAvailable)
                putExtra("hotel_url", bookingModel?.getmHotelUrl())
                putExtra("key-source", context?.getString(R.string.homepage_completebooking))
                putExtra("extra_room_type_complete", bookingModel?.getmRoomType())
                putExtra("tip addon id", bookingModel?.tipAddOnSelectedId)
                putExtra("funnel_source", "Incomplete Booking card")
                putExtra("extra_free_site_addon_array", hotelData.mBooking.freeSiteAddOnIds)
                putExtra("extra_profile_completion_score", hotelData.mBooking.profileCompletionScore)
                putExtra("extra_demographic_discount", hotelData.mBooking.userDemographicsDiscount)
                putExtra("addons list", bookingModel?.addOnsList)
                putExtra("deal_promo_code", bookingModel?.dealPromoCode)
                putExtra("deal_promo_code_title", bookingModel?.dealPromoCodeTitle)
                putExtra("deal_id", bookingModel?.dealId)
                // The actual property name is added only when it is non-empty.
                if (!TextUtils.isEmpty(bookingModel?.hotelActualName)) {
                    putExtra("property_actual_name", bookingModel?.hotelActualName)
                }
            }.also { intent ->
                context?.startActivity(intent)
                a.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            }
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Sends one "Homepage_launch" event with both flags. Red club fields are added only for
     * members whose login data has a user. Add-on selections are added only when bookingModel and
     * its add-on list exist.
     */
    fun trackHomepageLaunch(booking_see_detail: Boolean, complete_booking: Boolean) {
        try {
            val eventValue = HashMap<String, Any>()

            eventValue["booking_see_detail"] = booking_see_detail
            eventValue["complete booking"] = complete_booking

            val redClubInfo = preferences.loginUser
            if (preferences.isRedClubMember() && redClubInfo != null && redClubInfo.user != null) {
                eventValue["renew_redclub"] = redClubInfo.showRedClubRenewWidget().toString()
                val redClubExpiry = redClubInfo.redClubExpiry
                // A missing expiry is passed on as an empty string rather than null.
                eventValue["renew_days_left"] = DateUtils.daysUntil(redClubExpiry ?: "")
                eventValue["redclub_saved_amount"] = redClubInfo.redClubSaving ?: ""
                eventValue["redclub_currency"] = redClubInfo.currencySymbol ?: ""
            }

            if (bookingModel != null && bookingModel!!.addOnsList != null) {
                AddOnAnalytics.putAddOnSelections(eventValue, bookingModel!!.addOnsList, false, false)
            }

            AnalyticsUtils3.trackCleverTapEvent("Homepage_launch", eventValue)
        } catch (e: java.lang.Exception) {
            if (context?.let { AppPreferences.getInstance(it).isCrashlyticsEnabled() } == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * The "complete payment" label goes to countdownView, and the ticking time goes to
     * originalPriceView. A non-positive expiry shows a zero countdown and starts no timer, so
     * hideCard is not called and the card stays visible.
     */
    fun startPaymentCountdown(paymentExpiryTime: Long, countdownView: TextView?, originalPriceView: TextView?) {
        dbHelper.setTextLabel(countdownView, "incomplete_booking_compelete_payment")
        countDownTimer?.cancel()
        countDownTimer = null
        if (paymentExpiryTime <= 0) {
            originalPriceView?.text = " " + StringUtils2.formatCountdown(0)
            return
        }
        // Any earlier timer was cancelled just above, so only this one ticks, once every
        // tickInterval milliseconds.
        countDownTimer = PaymentCountdownTimer(paymentExpiryTime, originalPriceView, tickInterval)
        countDownTimer?.start()
    }

    fun dismissProgressDialog() {
        // isShowing is checked first, so a dialog that was never created or is already closed is
        // skipped. A failing dismiss is logged only when crash logging is enabled.
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog!!.dismiss()
            } catch (exception: Exception) {
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", exception)
                }
            }
        }
    }

    /**
     * Saving null clears the stored booking, so every later onResume takes the early return and
     * keeps the card hidden.
     */
    fun hideCard() {
        binding?.priceLayout?.alpha = 0f
        binding?.priceLayout?.visibility = View.GONE
        preferences.saveIncompleteBooking(null)
        listener?.onHide()
    }

    /**
     * Hotel name, dates and code are added only when bookingModel is set. Advanced Days is always
     * sent under the given event name.
     */
    fun trackBookingEvent(advancedDays: Long, eventName: String) {
        val eventMap = HashMap<String, Any>()
        bookingModel?.let {
            eventMap["Hotel name"] = it.hotelName
            eventMap["Check in date"] = it.dataModel.mBooking.mCheckInDate
            eventMap["Check out date"] = it.dataModel.mBooking.mCheckOutDate
            eventMap["hotel code"] = AnalyticsUtils3.valueOrNullString(it.dataModel.mBooking.mPropertyCode)
        }
        eventMap["Advanced Days"] = advancedDays
        AnalyticsUtils3.trackCleverTapEvent(eventName, eventMap)
    }

    /**
     * One second between countdown ticks. It is a property initializer, so it is set when the
     * fragment is constructed, before any method can use it.
     */
    val tickInterval = 1000L
}
