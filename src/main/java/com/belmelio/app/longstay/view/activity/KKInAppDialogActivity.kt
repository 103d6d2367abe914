package com.belmelio.app.longstay.view.activity

import androidx.core.content.ContextCompat
import unnamed.ApiClient2
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.InAppPopupDataModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.RateBookingActivity
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import unnamed.Result2
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.BookingSessionHolder
import unnamed.ChangeListener
import unnamed.CallbackAdapter2
import unnamed.ConfirmCheckInRequest
import unnamed.DateUtils
import unnamed.IncompleteBookingFetcher
import unnamed.IncompleteBookingObserver
import unnamed.InAppPopupAdapter
import unnamed.InAppPopupAdapter.InAppPopupListener
import unnamed.LongStayDetailViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.PaymentCountdownTimer
import unnamed.RedClubMembershipBinding
import unnamed.RedclubMembershipCallback
import unnamed.StateSaver
import unnamed.ViewModelCallback
import androidx.lifecycle.ViewModelProvider
import unnamed.VolleyNetworkManager

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
/**
 * Hilt entry point for the popup. The InAppPopupListener overrides are the adapter's way back into
 * this activity. saveState is the StateSaver hook that starts the availability check for a resumed
 * booking.
 */
@AndroidEntryPoint
class KKInAppDialogActivity : Hilt_KKInAppDialogActivity(), InAppPopupListener, StateSaver {

    /**
     * Assigned in onCreate before anything else. loadAvailability uses its queryParams map,
     * preferences and translation helper, and gives it a fresh checkAvailabilityModel for each
     * call.
     */
    private lateinit var viewModel: LongStayDetailViewModel

    /**
     * When true, a back press just finishes. No dismiss event is recorded and no follow-up screen
     * opens.
     */
    var isFromLeadPopup = false
    /**
     * Set from the extend-booking extra. In onCreate it wins over every other mode and selects
     * adapter mode 0.
     */
    private var extendBookingModel: CheckInModel.Booking? = null
    /**
     * Set from the confirm-today extra. onCreate passes it with adapter mode 2, and handleDismiss
     * checks it before every other flag.
     */
    private var confirmTodayBookingModel: CheckInModel.Booking? = null
    /**
     * Filled by showDatePicker and read by loadAvailability. While this model or its room type is
     * null, loadAvailability makes no request.
     */
    var incompleteDataModel: IncompleteBookingModel? = null
    /**
     * redCashEarned and redCashUsed are only tested against null. Any non-null value, even an
     * empty one, adds the matching "true" flag to the "kk" requests and the review intent. The
     * text itself is never sent.
     */
    var redCashEarned: String? = null
    var redCashUsed: String? = null
    /**
     * isAbandonBooking, abandonBookingBelmelio and showRedClubPopup pick the popup mode.
     * isAbandonBooking also decides in saveState whether the availability check runs as "kk" or as
     * "belmelio".
     */
    private var isAbandonBooking = false
    private var abandonBookingBelmelio = false
    private var showRedClubPopup = false
    /**
     * The payment countdown lasts 30 * 60 * 1000 = 1,800,000 ms and ticks every 1000 ms, which
     * gives 1,800 ticks.
     */
    private val countDownInterval = 1000L
    private val totalCountDownMillis = 30 * 60 * 1000L
    /**
     * lateinit. It is assigned only in onCreate when all three red-club extras are present, and
     * that is also the only place showRedClubPopup becomes true. So handleDismiss reaches
     * trackRedClubNudge only after it is set.
     */
    private lateinit var planRedClubMembership: CheckInModel.PlanRedClubMembership
    /**
     * Sent as "salt" when adding the membership. Keeps its empty default unless the red-club
     * extras are present.
     */
    private var bookingSalt: String? = ""
    /**
     * At most one timer is held. onConfirmButtonClicked cancels the old one before replacing it,
     * and onDestroy cancels whatever is left.
     */
    private var paymentCountDownTimer: PaymentCountdownTimer? = null

    /**
     * Without the lead-popup flag, back runs handleDismiss after the superclass handler, so the
     * same tracking and launches as the close icon apply.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromLeadPopup) {
            finish()
        } else {
            handleDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kkin_app_dialog)
        viewModel = ViewModelProvider(this).get(LongStayDetailViewModel::class.java)

        // Each extra is read only when its key exists, so absent keys leave the field defaults in
        // place. Once a parcelable key is present, its value is unwrapped with !!.
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("EXTRA_EXTEND_BOOKING_DATA")) {
                this.extendBookingModel =
                    extras.getParcelable<CheckInModel.Booking>("EXTRA_EXTEND_BOOKING_DATA")!!
            }
            if (extras.containsKey("extra_confirm_today_check_in_data")) {
                this.confirmTodayBookingModel =
                    extras.getParcelable<CheckInModel.Booking>("extra_confirm_today_check_in_data")!!
            }
            if (extras.containsKey("extra_abandon_booking")) {
                this.isAbandonBooking =
                    extras.getBoolean("extra_abandon_booking", false)
            }
            if (extras.containsKey("extra_is_from_leadPopup")) {
                this.isFromLeadPopup =
                    extras.getBoolean("extra_is_from_leadPopup", false)
            }

            if (extras.containsKey("extra_red_cash_earned")) {
                redCashEarned = extras.getString("extra_red_cash_earned")
            }

            if (extras.containsKey("extra_red_cash_used")) {
                redCashUsed = extras.getString("extra_red_cash_used")
            }

            if (extras.containsKey("extra_abandon_booking_belmelio")) {
                abandonBookingBelmelio = extras.getBoolean("extra_abandon_booking_belmelio", false)
            }

            // Red-club mode needs all three keys. With any one missing nothing is read and the
            // close icon stays visible. With all present the close icon is hidden.
            if (extras.containsKey("show_redclub_membership_popup") && extras.containsKey(
                    "booking_salt"
                ) && extras.containsKey("planRedClubMembership")
            ) {
                findViewById<ImageView>(R.id.imCLose).visibility = View.GONE
                bookingSalt = extras.getString("booking_salt")
                planRedClubMembership =
                    extras.getParcelable<CheckInModel.PlanRedClubMembership>("planRedClubMembership")!!
                showRedClubPopup =
                    extras.getBoolean("show_redclub_membership_popup", false)
            }
        }

        findViewById<ImageView>(R.id.imCLose).setOnClickListener { handleDismiss() }
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper throws IllegalStateException when the RecyclerView already has a fling
        // listener, so the listener is cleared before attaching. Pages then snap one at a time.
        findViewById<RecyclerView>(R.id.recyclerView).onFlingListener = null
        snapHelper.attachToRecyclerView(findViewById(R.id.recyclerView))
        // show only valid pop-up
        val activePopUpData = ArrayList<InAppPopupDataModel>()
        // Mode precedence here is extend booking, then confirm-today, isAbandonBooking,
        // abandonBookingBelmelio, red-club, and finally the stored popups. Each extras-driven mode
        // passes the still-empty activePopUpData list, its mode number (0, 2, 3, 4 or 5) and its
        // model.
        if (extendBookingModel != null) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = InAppPopupAdapter(
                activePopUpData, this, this, 0,
                extendBookingModel!!
            )
        } else if (confirmTodayBookingModel != null) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = InAppPopupAdapter(
                activePopUpData, this, this, 2,
                confirmTodayBookingModel!!
            )
        } else if (isAbandonBooking) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = InAppPopupAdapter(
                activePopUpData, this, this, 3,
                null
            )
        } else if (abandonBookingBelmelio) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = InAppPopupAdapter(
                activePopUpData, this, this,
                4, null
            )
        } else if (showRedClubPopup) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = InAppPopupAdapter(
                activePopUpData,
                this, this, 5,
                null, planRedClubMembership
            )
        } else {
            // Null entries are dropped. An entry with status "siteVisitedUser" is kept only once
            // the current time in milliseconds is past its startDate read as a long. Entries with
            // any other status are always kept.
            val preferences = preferences
            for (data in preferences.inAppPopupData.orEmpty().filterNotNull()) {
                if (data.status == "siteVisitedUser") {
                    if (System.currentTimeMillis() > data.startDate.toLong()) {
                        activePopUpData.add(data)
                    }
                } else {
                    activePopUpData.add(data)
                }
            }
            // finish() only schedules the close, so the adapter and indicator below are still set
            // up over the empty list.
            if (activePopUpData.isEmpty()) {
                finish()
            }
            findViewById<RecyclerView>(R.id.recyclerView).adapter = InAppPopupAdapter(
                activePopUpData,
                this,
                this,
                1,
                null,
                null
            )
        }

        // The dots follow the RecyclerView pages for whichever adapter was set above.
        findViewById<ScrollingPagerIndicator>(R.id.indicator).attachToPager(
            findViewById<RecyclerView>(
                R.id.recyclerView
            ), RecyclerViewAttacher()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown from ticking against this activity's TextView after destruction.
        if (paymentCountDownTimer != null) paymentCountDownTimer!!.cancel()
    }

    /**
     * Wraps the booking id in a check-in confirmation request. CallbackAdapter2 receives the
     * outcome while this activity's lifecycle is active.
     */
    override fun onLinkClicked(bookingId: String) {
        val jsonDataMap = HashMap<String, Any>()
        jsonDataMap["booking_id"] = bookingId
        AppUtilities.launchWithResult(ConfirmCheckInRequest(jsonDataMap))
            .observe(this, CallbackAdapter2(this, 0))
    }

    override fun onAbandonBookingContinued(
        model: IncompleteBookingModel, index: Int,
        comingFrom: String
    ) {
        // Both handled model.comingFrom values, 0 and 1, take the same route. A non-negative index
        // re-fetches the saved booking; a negative index opens the date picker first. Any other
        // comingFrom value does nothing. Later, the string comingFrom, not the model's number,
        // decides between "kk" and direct handling.
        if (model.comingFrom == 0) {
            if (index > -1) sendAbandonedBookingData(model, comingFrom)
            else showDatePicker(model, comingFrom)
        } else if (model.comingFrom == 1) {
            if (index > -1) sendAbandonedBookingData(model, comingFrom)
            else showDatePicker(model, comingFrom)
        }
    }

    /**
     * Relabels the button from translations and restarts the countdown. A second tap resets it to
     * the full 1,800,000 ms instead of running two timers.
     */
    override fun onConfirmButtonClicked(tv: TextView) {
        tv.text =
            dbHelper.getTranslation("lbl_complete_payment").toString()
        paymentCountDownTimer?.cancel()
        paymentCountDownTimer =
            PaymentCountdownTimer(
                tv, this,
                totalCountDownMillis, countDownInterval
            )
        paymentCountDownTimer?.start()
    }

    /**
     * Checks the flags in its own order: confirm-today, extend, abandonBookingBelmelio, red-club,
     * isAbandonBooking, then the stored-popup case. Every branch records an event. The red-club
     * branch only records it and leaves the activity open.
     */
    fun handleDismiss() {
        if (confirmTodayBookingModel != null) {
            trackPropertyPopupClick(0, "checkin")
            finish()
        } else if (extendBookingModel != null) {
            // The stored map holds a count per booking id. The rate screen opens only when this
            // booking's count is above 1: a count of 2 opens it, while a count of 1 or a missing
            // id just tracks and finishes.
            val bookingIdCounts = preferences.getKkExtendBookingIds()!!
            if (bookingIdCounts.containsKey(extendBookingModel!!.mBookingId)) {
                val count = bookingIdCounts[extendBookingModel!!.mBookingId]
                if (count != null && count > 1) {
                    val extras = Bundle()
                    extras.putString("booking-id", extendBookingModel!!.mBookingIdMaster)
                    extras.putString("hotel_name", extendBookingModel!!.mHotelName)
                    extras.putString("source", "KKHomeExtendPopup")
                    extras.putString("checkout_date", extendBookingModel!!.mCheckOutDate)
                    val intent: Intent
                    // uiFlow 0 opens RateBookingActivity. Any other value opens
                    // NewRateBookingActivity and forwards the value as extra_ui_flow.
                    if (extendBookingModel!!.uiFlow == 0) {
                        intent = Intent(
                            this,
                            RateBookingActivity::class.java
                        )
                    } else {
                        extras.putInt(
                            "extra_ui_flow",
                            extendBookingModel!!.uiFlow
                        )
                        intent = Intent(
                            this,
                            NewRateBookingActivity::class.java
                        )
                    }
                    intent.putExtras(extras)
                    startActivity(intent)
                }
            }
            trackPropertyPopupClick(0, "extendingstay")
            finish()
        } else if (abandonBookingBelmelio) {
            val model = preferences.abandonBookingBelmelio
            // The stored record's comingFrom only chooses the event type. 0 gives
            // "cartabandon-summary"; anything else, a missing record included, gives
            // "cartabandon-payment". This branch passes 1 to trackPropertyPopupClick, unlike the
            // other branches, which pass 0.
            if (model?.comingFrom == 0) {
                trackPropertyPopupClick(1, "cartabandon-summary")
            } else {
                trackPropertyPopupClick(1, "cartabandon-payment")
            }
            preferences.saveAbandonBookingBelmelio(null)
            finish()
        } else if (showRedClubPopup) {
            trackRedClubNudge("Others")
        } else if (isAbandonBooking) {
            val model = preferences.getAbandonBooking()
            // Same type rule as the branch above, but with category argument 0.
            if (model?.comingFrom == 0) {
                trackPropertyPopupClick(0, "cartabandon-summary")
            } else {
                trackPropertyPopupClick(0, "cartabandon-payment")
            }
            val bookingModel = preferences.getAbandonBooking()
            if (bookingModel != null) {
                val booking = bookingModel.dataModel.mBooking
                val selectedRoom = bookingModel.getmSelectedRoom()

                // The callback screen gets the stay length in days, measured between the long-stay
                // session dates, plus property details from the stored booking. The formatted
                // price is added only when a selected room is stored.
                val diffInDays =
                    DateUtils.daysBetween(
                        LongStaySession.get().mLongStayCheckInDate,
                        LongStaySession.get().mLongStayCheckoutDate
                    )
                val intent = Intent(
                    this,
                    LSRequestCallBackActivity::class.java
                )
                intent.putExtra("site_id", booking.mSiteId.toInt())
                intent.putExtra("days", diffInDays)
                intent.putExtra(
                    "source",
                    "abandonBooking"
                )
                intent.putExtra("Property Type", booking.mAccommodationType)
                intent.putExtra("Hotel name", booking.hotelActualName)
                intent.putExtra("city", booking.mHotelAddress)
                intent.putExtra("search_country", booking.mCountry)
                if (selectedRoom != null) {
                    intent.putExtra(
                        "PROP_PRICE",
                        AppUtils.formatCurrencyForUser(this, selectedRoom.totalTarrif)
                    )
                }
                intent.putExtra(
                    "PROP_CURRENCY_SYMBOL",
                    booking.mCurrencySymbol
                )
                startActivity(intent)
                preferences.saveAbandonBooking(null)
                finish()
            }
        } else {
            // Stored-popup case: records a "lead property" dismiss and saves an empty popup list.
            // It then opens the feedback screen with source "homepage".
            trackPropertyPopupClick(0, "lead property")
            finish()
            preferences.saveInAppPopupData(ArrayList())
            val i = Intent(this, KKFeedbackActivity::class.java)
            i.putExtra("source", "homepage")
            startActivity(i)
        }
    }

    /**
     * Keeps the model for loadAvailability, then opens the date picker flagged as an abandoned
     * booking. The "Long Stay" flag is added only for comingFrom "kk".
     */
    fun showDatePicker(model: IncompleteBookingModel, comingFrom: String) {
        incompleteDataModel = model
        val args = Bundle()
        if (comingFrom == "kk") {
            args.putBoolean("Long Stay", true)
        }
        args.putBoolean("EXTRA_IS_ABANDON_BOOKING", true)
        val dialog =
            DatePickerBottomSheetDialog.Factory.newInstance(args)
        dialog.show(getSupportFragmentManager(), "DatePickerBottomSheetDialog")
    }

    /**
     * The StateSaver hook starts the availability check as "kk" when isAbandonBooking is set, and
     * as "belmelio" otherwise.
     */
    override fun saveState(bundle: Bundle) {
        if (isAbandonBooking) {
            loadAvailability("kk")
        } else {
            loadAvailability("belmelio")
        }
    }

    fun loadAvailability(tabType: String) {
        showWaitDialog(false)
        // Needs the model kept by showDatePicker with a room type. The site, room token, room
        // type, partial payment and coupon all come from it.
        if (incompleteDataModel != null && incompleteDataModel!!
                .getmRoomType() != null
        ) {
            val siteId: String = incompleteDataModel!!.dataModel
                .mBooking.mSiteId
            val roomToken: String = incompleteDataModel!!.roomToken
            val roomType: RoomPriceModel.RoomType = incompleteDataModel!!
                .getmRoomType()
            val partialPayment: Int = incompleteDataModel!!.partialPayment
            val currency: String = AppPreferences.getInstance(this).currencyUpper
            val mBooking: HotelAvailabilityModel.Booking = incompleteDataModel!!
                .dataModel.mBooking
            var coupon: String? = ""
            coupon = incompleteDataModel!!.couponCode
            // A fresh LiveData is put on the view model before any request, so the offline failure
            // below and the observer at the end use the same object.
            val resultData = MutableLiveData<Result2<HotelAvailabilityModel>>()
            viewModel.checkAvailabilityModel = resultData
            // Only the first rate plan is read, and its code is what gets sent.
            val ratePlan: RatePlan? = roomType.mRatePlans[0]
            val isKoolKostSource: Boolean = tabType == "kk"
            val params =
                viewModel.queryParams
            val application: Application = viewModel.getApplication()
            // The "kk" branch takes dates, rooms and guests from LongStaySession. The other branch
            // takes dates from BookingSessionHolder and rooms and guests from the saved booking.
            // Null dates become empty strings in both.
            if (isKoolKostSource) {
                params["check_in_date"] =
                    if (LongStaySession.get().longStayCheckIn != null) LongStaySession.get().longStayCheckIn else ""
                params["check_out_date"] =
                    if (LongStaySession.get().longStayCheckout != null) LongStaySession.get()
                        .longStayCheckout else ""
                params["rooms"] = LongStaySession.get().mNumOfRoomsLongStay.toString()
                params["guest_count"] = LongStaySession.get().mNumOfGuests.toString()
                params["is_residence_flow"] = "true"
                // A partialPayment above zero, for example 1, sends "true"; 0 or a negative value
                // sends "false".
                if (partialPayment > 0) {
                    params["partial_payment"] = "true"
                } else {
                    params["partial_payment"] = "false"
                }
                params["is_kkm_abandoned_booking"] = "true"
                if (redCashEarned != null) {
                    params["kkm_earn_redcash"] = "true"
                }
                if (redCashUsed != null) {
                    params["kkm_use_redcash"] = "true"
                }
            } else {
                params["check_in_date"] =
                    if (BookingSessionHolder.getInstance().bookingSessionModel.checkInDate != null) BookingSessionHolder.getInstance().bookingSessionModel.checkInDate else ""
                params["check_out_date"] =
                    if (BookingSessionHolder.getInstance().bookingSessionModel.checkOutDate != null) BookingSessionHolder.getInstance().bookingSessionModel.checkOutDate else ""
                params["rooms"] = mBooking.mNoOfRooms.toString()
                params["guest_count"] = mBooking.mGuestCount.toString()
                params["abandoned_source"] = "direct"
                params["is_abandoned_booking"] = "true"
                params["currency"] = currency
                // Drops any is_longstay entry already in the map, so the direct request carries no
                // long-stay flag.
                params.remove("is_longstay")
                if (!TextUtils.isEmpty(AppPreferences.getInstance(application).getUserClubDomain())) params["user_club_domain"] =
                    AppPreferences.getInstance(application).getUserClubDomain() ?: ""
            }
            params["site_id"] = siteId
            if (!TextUtils.isEmpty(viewModel.mPref.getTravelPurpose())) {
                params["travel_intent"] = viewModel.mPref.getTravelPurpose() ?: ""
            }
            // The fields below go out for both tab types. coupon_code is added whenever the coupon
            // is non-null, even if empty, and a null room code or name is sent as an empty string.
            params["cached_tariff"] = roomType.mTotalTarrif.toString()
            params["room_code"] = roomType.mRoomCode ?: ""
            params["room_name"] = roomType.mRoomName ?: ""
            if (coupon != null) {
                params["coupon_code"] = coupon
            }
            if (ratePlan != null) {
                params["rate_plan_code"] = ratePlan.ratePlanCode ?: ""
            }
            val jsonDataMap =
                HashMap<String, String>()
            // The params become one JSON string, encrypted with the stored tmp data into the
            // single "data" field. If encryption throws or returns null, jsonDataMap stays empty
            // for the request below.
            try {
                if (!params.isEmpty()) {
                    val requestString: String = JSONObject(params).toString()
                    val data =
                        viewModel.mPref.getTmpData()
                    val encoded = AppUtil.encryptAndEncode(requestString, data)
                    if (encoded != null) {
                        jsonDataMap["data"] = encoded
                    }
                }
            } catch (e: Exception) {
                if (viewModel.mPref.isCrashlyticsEnabled()) ErrorLogger2.logError(
                    AppUtil.classTag(
                        viewModel
                    ), e.message, e
                )
            }
            // When online, the tab type chooses the endpoint, and each call also carries the room
            // token. When offline, a Failure with error_id 0 and the translated no-network text
            // goes straight into resultData.
            if (VolleyNetworkManager.isNetworkConnected(application)) {
                if (tabType == "kk") {
                    ApiClient2.apiInstanceApi
                        .checkAvailability(jsonDataMap, roomToken).enqueue(ViewModelCallback(viewModel))
                } else {
                    ApiClient2.apiInstanceApi
                        .checkAvailabilityBelmeLio(jsonDataMap, roomToken)
                        .enqueue(ViewModelCallback(viewModel))
                }
            } else {
                val error = ErrorModel()
                error.error_id = 0
                error.error = viewModel.mDbHelper.getTranslation(
                    "ad_no_network"
                )
                resultData.setValue(Result2.Failure(error, null))
            }
            // Observation starts after any offline value is set. LiveData hands its latest value
            // to a newly active observer, so ChangeListener still receives that failure.
            viewModel.checkAvailabilityModel.observe(this, ChangeListener(0, this, tabType))
        }
    }

    fun openBookingReview(
        model: HotelAvailabilityModel, incompleteBookingModel: IncompleteBookingModel,
        comingFrom: String
    ) {
        // "kk" opens KoolKostReviewBookingActivity with partial-payment and red-cash flags. Any
        // other value stores the property code and opens BookingSummaryActivity with profile,
        // demographic-discount and deal extras. Both paths then use the custom transition and
        // finish this activity.
        val intent: Intent
        if (comingFrom == "kk") {
            intent = Intent(this, KoolKostReviewBookingActivity::class.java)
            intent.putExtra("extra_hotel_data", model)
            intent.putExtra("extra_room_token", incompleteBookingModel.roomToken)
            intent.putExtra("new_user", incompleteBookingModel.isNewUser)
            intent.putExtra("extra_room_type", incompleteBookingModel.getmSelectedRoom())
            intent.putExtra(
                "extra_room_type_complete",
                incompleteBookingModel.getmRoomType()
            )

            intent.putExtra(
                "EXTRA_PARTIAL_PAYMENT",
                incompleteBookingModel.partialPayment
            )
            intent.putExtra(
                "extra_pah_availability",
                incompleteBookingModel.isPayLaterAvailable
            )
            intent.putExtra(
                "hotel_url",
                incompleteBookingModel.getmHotelUrl()
            )
            intent.putExtra(
                "key-source",
                "cartabandon_propertypopup"
            )
            intent.putExtra("tip addon id", incompleteBookingModel.tipAddOnSelectedId)
            intent.putExtra("addons list", incompleteBookingModel.addOnsList)

            intent.putExtra(
                "funnel_source",
                "cartabandon_propertypopup"
            )
            intent.putExtra("EXTRA_IS_ABANDON_BOOKING", true)

            if (redCashEarned != null) {
                intent.putExtra("EXTRA_IS_RED_CASH_EARNED", true)
            }
            if (redCashUsed != null) {
                intent.putExtra("EXTRA_IS_RED_CASH_USED", true)
            }
        } else {
            val booking = model.mBooking
            // A null booking stores an empty property code.
            preferences.setPropertyCode(booking?.mPropertyCode ?: "")
            intent = Intent(this, BookingSummaryActivity::class.java)
            intent.putExtra("extra_hotel_data", model)
            intent.putExtra("extra_room_token", incompleteBookingModel.roomToken)
            intent.putExtra("new_user", incompleteBookingModel.isNewUser)
            intent.putExtra("extra_room_type", incompleteBookingModel.getmSelectedRoom())
            intent.putExtra(
                "extra_room_type_complete",
                incompleteBookingModel.getmRoomType()
            )
            intent.putExtra(
                "extra_profile_completion_score",
                model.mBooking.profileCompletionScore
            )
            intent.putExtra(
                "extra_demographic_discount",
                model.mBooking.userDemographicsDiscount
            )
            intent.putExtra(
                "extra_pah_availability",
                incompleteBookingModel.isPayLaterAvailable
            )
            intent.putExtra(
                "hotel_url",
                incompleteBookingModel.getmHotelUrl()
            )
            intent.putExtra("key-source", "cartabandon_propertypopup_direct")
            intent.putExtra("extra_room_type_complete", incompleteBookingModel.getmRoomType())
            intent.putExtra("tip addon id", incompleteBookingModel.tipAddOnSelectedId)

            intent.putExtra(
                "funnel_source",
                "cartabandon_propertypopup_direct"
            )
            intent.putExtra("addons list", incompleteBookingModel.addOnsList)
            intent.putExtra("EXTRA_IS_ABANDON_BOOKING", true)
            intent.putExtra(
                "deal_promo_code",
                incompleteBookingModel.dealPromoCode
            )
            intent.putExtra(
                "deal_promo_code_title",
                incompleteBookingModel.dealPromoCodeTitle
            )
            intent.putExtra("deal_id", incompleteBookingModel.dealId)
        }
        // The actual property name is added for both targets, but only when it is non-empty.
        if (!TextUtils.isEmpty(incompleteBookingModel.hotelActualName)) intent.putExtra(
            "property_actual_name",
            incompleteBookingModel.hotelActualName
        )
        startActivity(intent)
        overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
        finish()
    }

    fun sendAbandonedBookingData(model: IncompleteBookingModel, comingFrom: String) {
        // Builds the re-fetch request around the model's salt, with locale, currency and domain
        // taken from preferences. The three promo fields are added only for a non-empty
        // dealPromoCode, and coupon_code only for a non-empty coupon.
        val locale = preferences.locale
        val currency = preferences.currencyUpper
        val data = JSONObject()
        val jsonDataMap = HashMap<String, String>()
        data.put("is_abandoned_booking", "true")
        data.put("salt", model.salt)
        data.put("locale", locale)
        data.put("currency", currency)
        data.put("domain_name", preferences.getDomainName())
        data.put("app_type", "android")
        data.put("app_version", "2.1.1")
        if (model.dealPromoCode != null && model.dealPromoCode.length != 0) {
            data.put("promo_code", model.dealPromoCode)
            data.put("promo_available", "true")
            data.put("promo_code_hotel_list", "true")
        }
        val couponCode = model.couponCode
        if (couponCode != null && couponCode
                .isNotEmpty()
        ) {
            data.put("coupon_code", couponCode)
        }
        // "kk" adds the long-stay abandoned flag plus any red-cash flags. Other sources are marked
        // direct and add the membership id when it is not blank.
        if (comingFrom == "kk") {
            data.put("is_kkm_abandoned_booking", "true")
            if (redCashEarned != null) {
                data.put("kkm_earn_redcash", "true")
            }
            if (redCashUsed != null) {
                data.put("kkm_use_redcash", "true")
            }
        } else {
            data.put("abandoned_source", "direct")
            if (!model.userClubMembershipId.isNullOrBlank()) {
                data.put("user_club_membership_id", model.userClubMembershipId)
            }
        }
        if (!TextUtils.isEmpty(preferences.getUserClubDomain())) {
            data.put("user_club_domain", preferences.getUserClubDomain())
        }

        // rfm_banner is sent only for a logged-in user whose login record and user are both
        // present and whose reward segment id is non-empty.
        if (preferences.isLoggedIn) {
            if (preferences.loginUser != null) {
                if (preferences.loginUser!!.user != null) {
                    if (!TextUtils.isEmpty(preferences.loginUser!!.user.getRewardSegmentId)) {
                        data.put("rfm_banner", preferences.loginUser!!.user.getRewardSegmentId)
                    }
                }
            }
        }

        // If encryption throws, the error is logged when logging is enabled, and the map reaches
        // the fetch below with no "data" entry.
        try {
            val requestString = data.toString()
            val tmpData = AppPreferences.getInstance(this).getTmpData()
            jsonDataMap["data"] = AppUtil.encryptAndEncode(requestString, tmpData)
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logException(e, AppUtil.classTag(this))
            }
        }

        // The fetch result is observed under this activity's lifecycle. IncompleteBookingObserver
        // receives the model, comingFrom and the same request map.
        IncompleteBookingFetcher.getIncompleteBooking(jsonDataMap).observe(
            this, IncompleteBookingObserver(
                this, model, comingFrom, jsonDataMap
            )
        )
    }

    /**
     * A callback request opens the callback screen and removes the chosen entry, found by slug,
     * from the stored popups. If no stored entry matches, removeAt throws, the error is logged and
     * the activity stays open.
     */
    override fun onInAppPopupSelected(
        isRequestCallback: Boolean,
        position: Int,
        inAppDaModel: InAppPopupDataModel
    ) {
        if (isRequestCallback) {
            // The stay length is measured between the long-stay session dates, not taken from the
            // selected popup entry.
            val diffInDays =
                DateUtils.daysBetween(
                    LongStaySession.get().mLongStayCheckInDate,
                    LongStaySession.get().mLongStayCheckoutDate
                )
            val intent = Intent(this, LSRequestCallBackActivity::class.java)
            intent.putExtra("site_id", inAppDaModel.getSiteId())
            intent.putExtra("days", diffInDays)
            intent.putExtra(
                "source",
                "InAppDialog"
            )
            intent.putExtra("Property Type", inAppDaModel.getAccomodationType())
            intent.putExtra("Hotel name", inAppDaModel.getHotelName())
            intent.putExtra("PROP_PRICE", inAppDaModel.getPrice())
            intent.putExtra(
                "PROP_CURRENCY_SYMBOL",
                inAppDaModel.getCurrencySymbol()
            )
            startActivity(intent)
            val inAppPopupData =
                preferences.inAppPopupData
            try {
                inAppPopupData!!.removeAt(inAppPopupData.indexOfFirst { it?.slug == inAppDaModel.slug })
                preferences.saveInAppPopupData(inAppPopupData)
                finish()
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) ErrorLogger2.logError(
                        AppUtil.classTag(
                            this
                        ),
                        e.message,
                        e
                    )
                }
            }
        } else {
            val inAppPopupData =
                preferences.inAppPopupData
            // Slug and hotel name are read from the selected popup. Nothing happens when the
            // stored list is empty.
            if (inAppPopupData != null && inAppPopupData.size > 0) {
                val intent = Intent(this, LongStayDetailPageActivity::class.java)
                intent.putExtra("slug", inAppDaModel.slug)
                intent.putExtra("hotel_name", inAppDaModel.hotelName)
                intent.putExtra("status", inAppDaModel.status)
                intent.putExtra("source", "In App Property Dialog")
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onRedClubMembershipSelected(binding: RedClubMembershipBinding) {
        try {
            // When online, shows the progress bar, records the "Grab Discount" nudge and posts the
            // plan id with the booking salt. RedclubMembershipCallback handles the reply and gets
            // the binding. When offline, only a toast appears. Any exception is caught and logged
            // when logging is enabled.
            if (VolleyNetworkManager.isNetworkConnected(this)) {
                binding.progressBar.visibility = View.VISIBLE
                trackRedClubNudge("Grab Discount")
                val jsonDataMap = HashMap<String, String>()
                jsonDataMap["app_type"] = "mobile"
                jsonDataMap["locale"] = preferences.locale
                jsonDataMap["domain_name"] = preferences.getDomainName() ?: ""
                jsonDataMap["currency"] = preferences.currencyUpper
                jsonDataMap["club_membership_id"] = planRedClubMembership.id.toString()
                jsonDataMap["salt"] = bookingSalt.toString()
                ApiClient2.apiInstanceApi.addRedclubMembershipFromPopup(jsonDataMap)
                    .enqueue(RedclubMembershipCallback(this, binding))
            } else {
                Toast.makeText(
                    application,
                    dbHelper.getTranslation("ad_no_network"), Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) ErrorLogger2.logError(
                AppUtil.classTag(
                    this
                ), e.message, e
            )
        }
    }

    /**
     * Records a purchase outcome with a fixed "PAH" payment method. Plan duration, price and
     * currency are read from planRedClubMembership, which has to be assigned first.
     */
    fun trackRedClubPurchase(statue: Boolean) {
        val params = HashMap<String, Any>()
        params["source"] = "homepage"
        params["success"] = statue
        params["Payment Method"] = "PAH"
        params["plan duration"] =
            AnalyticsUtils3.valueOrNullString(planRedClubMembership.expiryDays.toString())
        params["plan price"] =
            AnalyticsUtils3.valueOrNullString(planRedClubMembership.price.toString())
        params["plan price currency"] =
            AnalyticsUtils3.valueOrNullString(planRedClubMembership.currencySymbol.toString())
        AnalyticsUtils3.trackCleverTapEvent("redclub_purchased", params)
    }

    /**
     * Uses the same plan fields as trackRedClubPurchase, with eventVal as Purpose: "Others" on
     * dismiss and "Grab Discount" when the purchase starts.
     */
    fun trackRedClubNudge(eventVal: String) {
        val params = HashMap<String, Any>()
        params["source"] = "homepage"
        params["Purpose"] = eventVal
        params["plan duration"] =
            AnalyticsUtils3.valueOrNullString(planRedClubMembership.expiryDays.toString())
        params["plan price"] =
            AnalyticsUtils3.valueOrNullString(planRedClubMembership.price.toString())
        params["plan price currency"] =
            AnalyticsUtils3.valueOrNullString(planRedClubMembership.currencySymbol.toString())
        AnalyticsUtils3.trackCleverTapEvent("redclub_nudge_clicked", params)
    }

    companion object {

        /**
         * The category comes from fetchAnalyticsCategory(comingFrom == 0). In this class every
         * caller passes 0 except the abandonBookingBelmelio dismiss branch, which passes 1 and so
         * gets the other category.
         */
        @JvmStatic
        fun trackPropertyPopupClick(comingFrom: Int, type: String) {
            val params = HashMap<String, Any>()
            params["Purpose"] = "crossed"
            params["type"] = type
            val category: String = AnalyticsUtils3.fetchAnalyticsCategory(comingFrom == 0)
            params["Category"] = category

            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_clicked", params)
        }

        /**
         * Shows a failed membership purchase. It records the failure, hides the progress bar and
         * action button, and shows planStatus in red_light with the translated failure text.
         */
        @JvmStatic
        fun showRedClubFailure(
            context: KKInAppDialogActivity,
            redClubMembershipBinding: RedClubMembershipBinding
        ) {
            context.trackRedClubPurchase(false)
            redClubMembershipBinding.progressBar.visibility = View.GONE
            redClubMembershipBinding.actionButton.visibility = View.GONE
            redClubMembershipBinding.planStatus.visibility = View.VISIBLE
            redClubMembershipBinding.planStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_light
                )
            )
            context.dbHelper.setTextLabel(
                redClubMembershipBinding.planStatus,
                "redclub_popup_failure_msg"
            )
        }
    }
}
