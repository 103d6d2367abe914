/*
 * Shows a home screen card for a saved incomplete booking, with a close button and an action
 * button. onCreateView binds the layout's views into binding. onViewCreated styles the card,
 * attaches the click handlers and sends the launch analytics event. onResume picks the booking
 * from preferences, fills in hotel, price and discount, and chooses the heading, button text and
 * countdown by its comingFrom value. countDownTimer is shared with ExpiryTimer, which hides the
 * card and clears the saved booking when the payment window ends, and onDestroyView cancels it;
 * openReviewBooking hands the booking's room and add-on data to the review screen.
 */
package com.belmelio.app.ui.fragment

import androidx.core.content.ContextCompat
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.RoundRectCornerImageView
import unnamed.AddOnAnalytics
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.AppUtils
import unnamed.BookingResponseObserver
import unnamed.ClickDispatcher12
import unnamed.ErrorLogger2
import unnamed.FragmentBinding
import unnamed.GlideImageLoader
import unnamed.QueryParams
import unnamed.StringUtils2
import unnamed.DateUtils
import unnamed.SwitchRunnable2
import unnamed.ViewClickDispatcher2
import java.util.HashMap
import java.util.LinkedHashMap

import androidx.viewbinding.ViewBindings
class KkIncompleteBookingWidgetFragment : BaseFragment() {

    /**
     * Set by onCreateView only after every required view is found; the other methods and
     * ExpiryTimer reach views through safe calls, so they change nothing while it is null.
     */
    var binding: FragmentBinding? = null
    var progressDialog: ProgressDialog? = null
    /**
     * The booking on the card. onResume and onViewCreated both reload it from preferences, and
     * openReviewBooking and the analytics methods read it.
     */
    var bookingModel: IncompleteBookingModel? = null
    /**
     * Emptied in onDestroyView along with the timer.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * True when onResume passed over the first saved booking and showed the second; each resume
     * that finds a non-empty list resets it to false first.
     */
    var useSecondBooking = false
    /**
     * One second between ExpiryTimer ticks, so the countdown text refreshes once per second.
     */
    val TICK_INTERVAL = 1000.toLong()
    /**
     * At most one timer runs at a time: startPaymentCountdown cancels the old one before it
     * creates a new one, and the onResume branches without a countdown cancel and drop it.
     */
    var countDownTimer: ExpiryTimer? = null
    /**
     * Sends the event named by pur with the hotel name and whichever check-in and check-out dates
     * are present; Purpose is always booknow. Without a bookingModel, only Purpose and Advanced
     * Days are sent.
     */
    fun trackAdvanceBooking(advanced_days: Long, pur: String?) {
        val eventAttrs = HashMap<String, Any>()
        if (bookingModel != null) {
            eventAttrs["Hotel name"] = bookingModel!!.getHotelName()
            // Each date is added only when the data model, its booking and that date are all
            // non-null, so a partly filled model still sends the other attributes.
            if (bookingModel!!.getDataModel() != null && bookingModel!!.getDataModel().mBooking != null && bookingModel!!.getDataModel().mBooking.mCheckInDate != null) {
                eventAttrs["Check in date"] = bookingModel!!.getDataModel().mBooking.mCheckInDate
            }
            if (bookingModel!!.getDataModel() != null && bookingModel!!.getDataModel().mBooking != null && bookingModel!!.getDataModel().mBooking.mCheckOutDate != null) {
                eventAttrs["Check out date"] = bookingModel!!.getDataModel().mBooking.mCheckOutDate
            }
        }
        eventAttrs["Purpose"] = "booknow"
        eventAttrs["Advanced Days"] = advanced_days
        AnalyticsUtils3.trackCleverTapEvent(pur, eventAttrs)
    }

    /**
     * Records Homepage_launch with the two flags passed by onViewCreated, renewal details for club
     * members, the card's heading text and any selected add-ons. Any exception inside is caught
     * and is logged only when crash reporting is enabled, so an analytics failure does not
     * propagate to the caller.
     */
    fun trackHomepageLaunch(isBookingAboutExpiry: Boolean, completeBooking: Boolean) {
        try {
            val eventAttrs = HashMap<String, Any>()
            eventAttrs["booking_see_detail"] = isBookingAboutExpiry
            eventAttrs["complete booking"] = completeBooking
            // Club fields are added only for a member whose login user and its user object are
            // present; a missing expiry, saving amount or currency falls back to an empty string.
            if (preferences.isRedClubMember() && preferences.loginUser != null && preferences.loginUser!!.user != null) {
                eventAttrs["renew_redclub"] =
                    "" + preferences.loginUser!!.showRedClubRenewWidget()
                eventAttrs["renew_days_left"] =
                    DateUtils.daysUntil(preferences.loginUser!!.redClubExpiry ?: "")
                eventAttrs["redclub_saved_amount"] =
                    preferences.loginUser!!.redClubSaving ?: ""
                eventAttrs["redclub_currency"] =
                    preferences.loginUser!!.currencySymbol ?: ""
            }
            // onViewCreated calls this before onResume has run, so on first display this is the
            // heading text as it stands before onResume sets it; an unbound view gives an empty
            // string.
            eventAttrs["incomplete_booking_card_type"] =
                binding?.heading?.text ?: ""
            if (bookingModel != null && bookingModel!!.addOnsList != null) {
                AddOnAnalytics.putAddOnSelections(eventAttrs, bookingModel!!.addOnsList, false, false)
            }
            AnalyticsUtils3.trackCleverTapEvent("Homepage_launch", eventAttrs)
        } catch (e: Exception) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Sets the label in time, then handles two cases. When the window has already passed (0 or
     * less), value shows a zero countdown and no timer starts, so ExpiryTimer.onFinish does not
     * run and the card stays visible. Otherwise any running timer is replaced by a new ExpiryTimer
     * counting down from timeInMillisToExpiry, for example 90000 ms with one-second ticks.
     */
    fun startPaymentCountdown(timeInMillisToExpiry: Long, time: TextView?, value: TextView?) {
        dbHelper.setTextLabel(time, "incomplete_booking_compelete_payment")
        if (timeInMillisToExpiry <= 0L) {
            if (value != null) {
                value.text = " " + StringUtils2.formatCountdown(0L)
            }
        } else {
            // Cancelling first keeps two timers from writing to the same view when onResume runs
            // again.
            countDownTimer?.cancel()
            countDownTimer = ExpiryTimer(timeInMillisToExpiry, value, this, TICK_INTERVAL)
            countDownTimer!!.start()
        }
    }

    /**
     * Dismisses the dialog only while it is showing; an exception from dismiss is logged when
     * crash reporting is on and is otherwise swallowed.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                if (preferences != null) {
                    if (preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }
    }

    /**
     * Inflates the card without attaching it to container and looks up each required view in turn.
     * When every lookup succeeds, it builds binding and returns the root; otherwise it throws and
     * names the first view that was not found.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.kk_incomplete_booking_widget,
            null,
            false
        )
        // Bind the widget's views; the id of the first missing one is reported below
        var missingId = R.id.action_button
        // Each step updates missingId before its lookup, so leaving the block early with
        // return@bind leaves behind the id of the view that failed.
        run bind@{
            val actionButton = ViewBindings.findChildViewById(view, R.id.action_button) as Button? ?: return@bind
            missingId = R.id.close_button
            val closeButton = ViewBindings.findChildViewById(view, R.id.close_button) as RelativeLayout? ?: return@bind
            missingId = R.id.dis_txt
            val disTxt = ViewBindings.findChildViewById(view, R.id.dis_txt) as TextView? ?: return@bind
            missingId = R.id.discount_lyt
            val discountLyt = ViewBindings.findChildViewById(view, R.id.discount_lyt) as LinearLayout? ?: return@bind
            missingId = R.id.heading
            val heading = ViewBindings.findChildViewById(view, R.id.heading) as TextView? ?: return@bind
            missingId = R.id.hotel_name_txt
            val hotelNameTxt = ViewBindings.findChildViewById(view, R.id.hotel_name_txt) as TextView? ?: return@bind
            missingId = R.id.hotel_price_per_night_txt
            val hotelPricePerNightTxt = ViewBindings.findChildViewById(view, R.id.hotel_price_per_night_txt) as TextView? ?: return@bind
            missingId = R.id.hotel_price_txt
            val hotelPriceTxt = ViewBindings.findChildViewById(view, R.id.hotel_price_txt) as TextView? ?: return@bind
            missingId = R.id.img_hotel
            val imgHotel = ViewBindings.findChildViewById(view, R.id.img_hotel) as RoundRectCornerImageView? ?: return@bind
            missingId = R.id.kkIncompleteCardCl
            val kkIncompleteCardCl = ViewBindings.findChildViewById(view, R.id.kkIncompleteCardCl) as ConstraintLayout? ?: return@bind
            // The inflated view itself is cast to ConstraintLayout, so the layout's root must be
            // one or this cast throws.
            val root = view as ConstraintLayout
            missingId = R.id.label_headlight
            val labelHeadlight = ViewBindings.findChildViewById(view, R.id.label_headlight) as TextView? ?: return@bind
            missingId = R.id.label_headlight_time
            val labelHeadlightTime = ViewBindings.findChildViewById(view, R.id.label_headlight_time) as TextView? ?: return@bind
            missingId = R.id.mrp_price_per_night_txt
            val mrpPricePerNightTxt = ViewBindings.findChildViewById(view, R.id.mrp_price_per_night_txt) as StrikeThroughTextView? ?: return@bind
            missingId = R.id.mrp_price_txt
            val mrpPriceTxt = ViewBindings.findChildViewById(view, R.id.mrp_price_txt) as StrikeThroughTextView? ?: return@bind
            missingId = R.id.rel_lyt
            val relLyt = ViewBindings.findChildViewById(view, R.id.rel_lyt) as RelativeLayout? ?: return@bind
            binding = FragmentBinding(
                root,
                actionButton,
                closeButton,
                disTxt,
                discountLyt,
                heading,
                hotelNameTxt,
                hotelPricePerNightTxt,
                hotelPriceTxt,
                imgHotel,
                kkIncompleteCardCl,
                root,
                labelHeadlight,
                labelHeadlightTime,
                mrpPricePerNightTxt,
                mrpPriceTxt,
                relLyt
            )
            // Reached only when every lookup succeeded; returning here skips the throw below.
            return root
        }
        // getResourceName turns the numeric id into its resource name, so the message says which
        // view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Cancelling the timer stops it from writing to views of the destroyed hierarchy, and stops
     * its onFinish from hiding the card or clearing the saved booking after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        viewCache.clear()
    }

    /**
     * Fills the card only when the chosen booking has not ended, its user domain equals the saved
     * email ignoring case, and tracking is enabled. An ended or missing booking, a null domain or
     * a different domain falls through to clear the saved booking and hide the card. When tracking
     * is off, the method returns without touching the card.
     */
    override fun onResume() {
        super.onResume()
        val bookings = preferences.getKoolkostIncompleteBookings()
        if (bookings != null) {
            if (bookings.size > 0) {
                bookingModel = bookings[0]
                useSecondBooking = false
                // When the first booking has comingFrom 3 and a booked visit, and a second booking
                // exists, the second one is shown instead.
                if (bookingModel?.comingFrom == 3) {
                    if (bookingModel?.isBookedVisit!! && bookings.size > 1) {
                        useSecondBooking = true
                        bookingModel = bookings[1]
                    }
                }
            }
        } else {
            // With no saved list, the model is cleared, so the checks below hide the card.
            bookingModel = null
        }
        // endTime is compared with the current wall clock in milliseconds, so a booking whose end
        // has passed is handled like no booking.
        if (bookingModel != null && bookingModel!!.endTime > System.currentTimeMillis()) {
            if (bookingModel!!.userTempDomain != null) {
                if (bookingModel?.userTempDomain.equals(preferences.userEmail, true)) {
                    if (BelmeLioApp.isTrackingEnabled) {
                        binding?.incompleteBookingLayout?.alpha = 1f
                        binding?.incompleteBookingLayout?.visibility = View.VISIBLE
                        // The image is loaded only when the booking has an image value.
                        if (bookingModel?.hotelImg != null) {
                            GlideImageLoader.loadRoundedSquareImage(bookingModel?.hotelImg, binding?.imgHotel, 10)
                        }

                        binding?.hotelNameTxt?.text = bookingModel?.hotelName
                        // The per-night labels and the struck-through price start hidden before
                        // the runnable below is posted.
                        binding?.hotelPricePerNightTxt?.visibility = View.INVISIBLE
                        dbHelper.setTextLabel(
                            binding?.hotelPricePerNightTxt,
                            "incomplete_booking_per_night"
                        )
                        binding?.mrpPricePerNightTxt?.setStrikeText(dbHelper.getLabel("incomplete_booking_per_night"))
                        binding?.mrpPriceTxt?.visibility = View.INVISIBLE
                        binding?.mrpPricePerNightTxt?.visibility = View.INVISIBLE
                        // Runs on the main looper 500 ms after onResume returns, so it sees the
                        // views as the rest of this method leaves them.
                        Handler(Looper.getMainLooper()).postDelayed(SwitchRunnable2(this, 11), 500L)

                        val priceModel = bookingModel!!
                        // Shows the net amount, formatted, after the decoded currency symbol. If
                        // the amount is null or the lowercase text "null", the per-night label is
                        // removed instead. A value that fails to parse, such as "12a", is shown
                        // raw after the symbol.
                        try {
                            if (priceModel.dataModel?.mBooking?.mDisplayNetAmount != null
                                && !priceModel.dataModel?.mBooking?.mDisplayNetAmount.equals("null", false)
                            ) {
                                val netAmount: Double? =
                                    priceModel.dataModel?.mBooking?.mDisplayNetAmount?.toDouble()
                                if (netAmount != null) {
                                    binding?.hotelPriceTxt?.text =
                                        "${AppUtils.urlDecode(priceModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${
                                            AppUtils.formatPrice(
                                                netAmount,
                                                priceModel.userTempCurrency
                                            )
                                        }"
                                }
                            } else {
                                binding?.hotelPricePerNightTxt?.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            binding?.hotelPriceTxt?.text =
                                "${AppUtils.urlDecode(priceModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${priceModel.dataModel?.mBooking?.mDisplayNetAmount}"
                        }

                        // The struck-through price is the MRP plus the add-ons total, plus the
                        // club purchase amount when the club option is checked. For example, MRP
                        // 1000, add-ons 150 and club 200 give a formatted 1350. A missing MRP, or
                        // a checked club option with no amount, sets no text; a parse failure
                        // shows the raw MRP without add-ons.
                        val mrpModel = bookingModel!!
                        try {
                            val valueStr: Double? =
                                mrpModel.dataModel?.mBooking?.mMrpAmount?.toDouble()
                            if (valueStr != null) {
                                if (mrpModel.isRedClubChecked) {
                                    val redClubPurchaseAmount: Double? =
                                        mrpModel.dataModel?.mBooking?.mRedClubPurchaseAmount
                                            ?.toDouble()
                                    if (redClubPurchaseAmount != null) {
                                        binding?.mrpPriceTxt?.setStrikeText(
                                            "${AppUtils.urlDecode(mrpModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${
                                                AppUtils.formatPrice(
                                                    valueStr + mrpModel.totalAddonsAmount
                                                            + redClubPurchaseAmount,
                                                    mrpModel.userTempCurrency
                                                )
                                            }"
                                        )
                                    }
                                } else {
                                    binding?.mrpPriceTxt?.setStrikeText(
                                        "${AppUtils.urlDecode(mrpModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${
                                            AppUtils.formatPrice(
                                                valueStr + mrpModel.totalAddonsAmount,
                                                mrpModel.userTempCurrency
                                            )
                                        }"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            binding?.mrpPriceTxt?.setStrikeText(
                                "${AppUtils.urlDecode(mrpModel.dataModel?.mBooking?.mDisplayCurrencySymbol)} ${mrpModel.dataModel?.mBooking?.mMrpAmount}"
                            )
                        }

                        // The discount line is the percent followed by a label; for example, a
                        // percent of 15 shows 15% and then the label text.
                        binding?.disTxt?.text =
                            "${bookingModel?.totalDiscountPercent}% ${dbHelper.getLabel("incomplete_extra_off_only")}"
                        // The struck-through price stays hidden when its text matches the net
                        // price ignoring case, or when the booking has no MRP amount.
                        if (binding?.hotelPriceTxt?.text.toString()
                                .equals(binding?.mrpPriceTxt?.text?.toString(), ignoreCase = true)
                        ) {
                            binding?.mrpPriceTxt?.visibility = View.INVISIBLE
                            binding?.mrpPricePerNightTxt?.visibility = View.INVISIBLE
                        } else if (bookingModel?.dataModel?.mBooking?.mMrpAmount == null) {
                            binding?.mrpPriceTxt?.visibility = View.INVISIBLE
                            binding?.mrpPricePerNightTxt?.visibility = View.INVISIBLE
                        }


                        // Each comingFrom value sets the heading, the button label and which of
                        // the discount and payment-status rows show. Only value 2 starts a
                        // countdown, and values 0, 1 and 3 cancel any running timer. Any other
                        // value leaves these views and the timer as they were.
                        when (bookingModel?.comingFrom) {
                            0 -> {
                                dbHelper.setTextLabel(
                                    binding?.heading,
                                    "save_property_complete_booking"
                                )
                                binding?.heading?.visibility = View.VISIBLE
                                binding?.relLyt?.visibility = View.GONE
                                // The discount row shows only for a positive discount; 0 hides it.
                                if (bookingModel!!.totalDiscountPercent > 0) {
                                    binding?.discountLyt?.visibility = View.VISIBLE
                                } else {
                                    binding?.discountLyt?.visibility = View.GONE
                                }

                                dbHelper.setTextLabel(binding?.actionButton, "incomplete_booking_continue")

                                countDownTimer?.cancel()
                                countDownTimer = null
                            }
                            1 -> {
                                dbHelper.setTextLabel(
                                    binding?.heading,
                                    "save_property_complete_booking"
                                )
                                binding?.heading?.visibility = View.VISIBLE
                                binding?.relLyt?.visibility = View.VISIBLE
                                binding?.discountLyt?.visibility = View.GONE

                                dbHelper.setTextLabel(binding?.labelHeadlight, "incomplete_booking_awaiting_payment")

                                dbHelper.setTextLabel(binding?.actionButton, "incomplete_booking_continue")

                                countDownTimer?.cancel()
                                countDownTimer = null
                            }
                            // Hides the heading, shows the payment row with a countdown to
                            // paymentExpTime, and starts a request keyed by the booking's salt.
                            // Its result is observed with the view's lifecycle owner.
                            2 -> {
                                binding?.heading?.visibility = View.GONE
                                binding?.relLyt?.visibility = View.VISIBLE
                                binding?.discountLyt?.visibility = View.GONE
                                // If parsing the expiry time throws, the error is logged when
                                // crash reporting is on and the payment row gets no countdown; the
                                // rest of the branch still runs.
                                try {
                                    val expireIn =
                                        StringUtils2.parseExpiryTime(bookingModel?.paymentExpTime)
                                    startPaymentCountdown(
                                        expireIn,
                                        binding?.labelHeadlight,
                                        binding?.labelHeadlightTime
                                    )
                                } catch (e: Exception) {
                                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                                    }
                                }

                                dbHelper.setTextLabel(
                                    binding?.actionButton,
                                    "incomplete_booking_see_detail"
                                )
                                // The request carries the booking's salt plus fixed app type and
                                // version values.
                                val queryParams = HashMap<String, String>()
                                queryParams["salt"] = bookingModel!!.salt
                                queryParams["app_type"] = "android"
                                queryParams["app_version"] = "2.1.1"
                                AppUtilities.launchWithResult(QueryParams(queryParams))
                                    .observe(viewLifecycleOwner, BookingResponseObserver(this, queryParams, 1))
                            }
                            // Without a booked visit, the card asks the user to book one. With
                            // one, it shows the recently visited heading and the reserve button,
                            // and hides the discount row once the current time is past startTime;
                            // before that, the row keeps its earlier visibility.
                            3 -> {
                                binding?.relLyt?.visibility = View.GONE

                                if (!bookingModel?.isBookedVisit!!) {
                                    dbHelper.setTextLabel(binding?.heading, "kk_show_interest")
                                    binding?.heading?.visibility = View.VISIBLE
                                    binding?.discountLyt?.visibility = View.GONE
                                    dbHelper.setTextLabel(binding?.actionButton, "kk_book_visit")
                                } else {
                                    dbHelper.setTextLabel(
                                        binding?.heading,
                                        "kk_recently_visited"
                                    )
                                    binding?.heading?.visibility = View.VISIBLE
                                    if (System.currentTimeMillis() > bookingModel!!.startTime) {
                                        binding?.discountLyt?.visibility = View.GONE
                                    }
                                    dbHelper.setTextLabel(binding?.actionButton, "kk_reserve_room")
                                }

                                countDownTimer?.cancel()
                                countDownTimer = null
                            }
                            else -> {}
                        }
                    }
                    // Returning here keeps the saved booking even when tracking is off; only the
                    // paths that skip this return clear it and hide the card.
                    return
                }
            }
        }
        preferences.saveKoolkostIncompleteBooking(null)
        binding?.incompleteBookingLayout?.alpha = 0f
        binding?.incompleteBookingLayout?.visibility = View.GONE
    }

    /**
     * Styles the action button and the card, attaches the click handlers, then sends one
     * Homepage_launch event based on the first saved booking. No event is sent when the list is
     * null or empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.actionButton?.apply {
            isEnabled = true
            isClickable = true
            isAllCaps = false
        }
        // The background is set only while the fragment is attached and not being removed. A
        // failure to load the drawable is ignored, so the card keeps its layout background.
        if (this.context != null && activity != null && isAdded && !isDetached && !isRemoving) {
            try {
                binding?.kkIncompleteCardCl?.background = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.incomplete_bg,
                    null
                )
            } catch (e: Exception) {
            }
        }
        // Only users who are not new get the orange button and the themed price colour; new users
        // keep the layout defaults.
        if (!preferences.isNewUser) {
            binding?.actionButton?.setBackgroundResource(R.drawable.rect_rounded_orange)
            hostActivity?.let {
                binding?.hotelPriceTxt
                    ?.setTextColor(ContextCompat.getColor(it, R.color.kool_kost_theme_color))
            }
        }
        binding?.closeButton?.setOnClickListener(ClickDispatcher12(this, 27))
        binding?.actionButton?.setOnClickListener(ViewClickDispatcher2(this, 28))

        // Unlike onResume, this always reads the first booking. An ended booking with comingFrom 0
        // or 1 is reported as complete booking true, any other ended booking as see detail true,
        // and a booking still running, or a null entry, with both false.
        val bookings = preferences.getKoolkostIncompleteBookings()
        if (bookings != null && bookings.size > 0) {
            bookingModel = bookings[0]
            if (bookingModel != null) {
                if (bookingModel!!.endTime!! < System.currentTimeMillis()) {
                    if (bookingModel?.comingFrom == 0
                        || bookingModel?.comingFrom == 1
                    ) {
                        trackHomepageLaunch(false, true)
                    } else {
                        trackHomepageLaunch(true, false)
                    }
                    // Returning skips the call below, so exactly one event is sent per launch that
                    // has bookings.
                    return
                }
            }
            trackHomepageLaunch(false, false)
        }
    }

    /**
     * Opens the review screen for data, passing the room token, room type, pay-later flag, hotel
     * URL, tip and add-on selections and funnel source from the current bookingModel, then applies
     * the enter and exit animations.
     */
    fun openReviewBooking(data: HotelAvailabilityModel?) {
        val intent = Intent(mainActivity, KoolKostReviewBookingActivity::class.java)
        intent.putExtra("extra_hotel_data", data)
        intent.putExtra(
            "extra_room_token",
            bookingModel?.roomToken
        )
        intent.putExtra("new_user", bookingModel?.isNewUser)
        intent.putExtra(
            "extra_room_type",
            bookingModel?.getmSelectedRoom()
        )
        intent.putExtra(
            "extra_pah_availability",
            bookingModel?.isPayLaterAvailable
        )
        intent.putExtra("hotel_url", bookingModel?.getmHotelUrl())
        intent.putExtra("key-source", context?.getString(R.string.homepage_completebooking))
        intent.putExtra("tip addon id", bookingModel?.tipAddOnSelectedId)
        intent.putExtra("addons list", bookingModel?.addOnsList)
        intent.putExtra("funnel_source", "Incomplete Booking card")
        intent.putExtra("extra_room_type_complete", bookingModel?.getmRoomType())
        // The actual property name is added only when it is non-null and non-empty; otherwise the
        // extra is left out.
        if (!TextUtils.isEmpty(bookingModel?.hotelActualName)) {
            intent.putExtra("property_actual_name", bookingModel?.hotelActualName)

        }
        context?.startActivity(intent)
        mainActivity?.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }
}
