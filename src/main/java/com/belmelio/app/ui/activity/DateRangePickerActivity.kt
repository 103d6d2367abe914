/*
 * Lets the user pick check-in and check-out dates on a CalendarPickerView, in modes chosen by
 * intent extras: regular stay, long stay, modify, extend, abandoned booking and a return to the
 * booking summary. onCreate reads the extras, wires the views and the date listener, then calls
 * initCalendar, which sets the calendar's bounds and preselected range from either LongStaySession
 * or the shared booking session. Each tap goes through the date listener, which checks the minimum
 * and maximum night counts, updates the labels and writes the range into the session that fits the
 * mode. The done button hands the range back to the caller; in extend mode the confirm button
 * submits a booking through BookingSummaryViewModel, and a reply reaching onSuccess with request
 * id 10 opens the review screen. checkInTime and checkOutTime are shared by onStart, the listener
 * and onClick, and are compared with the values captured at the end of onCreate to report whether
 * the dates changed.
 */
package com.belmelio.app.ui.activity

import unnamed.ErrorLogger2
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.model.BookingModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import unnamed.ApiResponse
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.CallbackAdapter
import unnamed.ConfigurableCallbackHandler
import unnamed.LessNightsCallbackListener
import unnamed.ConfigUtils
import unnamed.StringUtils
import unnamed.UiUtils
import unnamed.ViewAnimationHelper
import androidx.lifecycle.ViewModelProvider

import unnamed.AnalyticsUtils3
import androidx.core.content.ContextCompat
import unnamed.DateUtils
import unnamed.CommonUtils
import unnamed.CallbackAdapter2
/**
 * Acts as click listener for the done, confirm and month-range views, and as
 * MonthSelectionListener so the months dialog can report back through onMonthSelected.
 */
class DateRangePickerActivity : BaseActivity(), View.OnClickListener, MonthSelectionFragment.MonthSelectionListener {

    lateinit var checkInLayout: LinearLayout
    lateinit var checkOutLayout: LinearLayout
    lateinit var checkInDateView: TextView
    lateinit var checkOutDateView: TextView
    lateinit var nightsCountView: TextView
    /**
     * First date tapped in the current selection, or the long-stay session check-in loaded by
     * initCalendar; onMonthSelected writes it back to LongStaySession before rebuilding the
     * calendar.
     */
    var checkInMillis: Long = 0
    /**
     * Ends of the chosen range in millis. For regular stays they start as the booking-session
     * values copied at the end of onCreate; for long stays only the date listener assigns them.
     */
    var checkInTime: Long = 0
    var checkOutTime: Long = 0
    /**
     * Snapshot of checkInTime and checkOutTime taken at the end of onCreate; onStart and the done
     * button compare against it.
     */
    var originalCheckInTime: Long = 0
    var originalCheckOutTime: Long = 0
    /**
     * Nights between the two range ends as returned by DateUtils.daysBetween, recomputed by the
     * listener and by initCalendar.
     */
    var dayCount: Int = 0
    lateinit var doneLayout: LinearLayout
    lateinit var doneButton: Button
    var siteId: Int = 0
    /**
     * Stay length that initCalendar uses to decide whether to preselect a range and how far the
     * long-stay checkout lies. It starts from LongStaySession.mNumOfDays in every mode and changes
     * on a range pick, a month pick (months times 30) or an abandoned long stay (30).
     */
    var nightCount: Int = 0
    lateinit var monthRangeView: TextView
    lateinit var stayDurationLabel: TextView
    var isLongStay: Boolean = false
    var isExtendBooking: Boolean = false
    var isAbandonBooking: Boolean = false
    lateinit var checkInOutLayout: LinearLayout
    var calendarView: CalendarPickerView? = null
    lateinit var currentBookingLayout: RelativeLayout
    lateinit var currentBookingTitleView: TextView
    lateinit var currentBookingDateView: TextView
    lateinit var confirmButton: Button
    lateinit var confirmDateCard: CardView
    /**
     * Raw extra_checkin_date string. In extend mode it is parsed as yyyy-MM-dd and becomes both
     * the start of the new range and the earliest selectable day.
     */
    var checkInDateExtra: String? = null
    var isFromModifyBooking: Boolean = false
    var isFromBookingSummary: Boolean = false
    lateinit var checkInTitleView: TextView
    lateinit var checkOutTitleView: TextView
    /**
     * Original dates in modify mode, compared as strings with DateUtils.formatDate of the new
     * range so that reselecting the same dates is ignored.
     */
    var modifyCheckInDate: String? = null
    var modifyCheckOutDate: String? = null
    /**
     * Minimum nights in modify mode; it stays 0 when extra_nights_count is absent, and then every
     * range passes the minimum check.
     */
    var nightsLimit: Int = 0
    /**
     * Source tag from key-source; when null, analytics tracking is skipped and the review screen
     * gets the hotel_detail string as its source.
     */
    var sourceKey: String? = null
    var bookingModel: BookingModel? = null
    lateinit var bookingSummaryViewModel: BookingSummaryViewModel
    /**
     * Sent with the booking request; stays empty unless deal_promo_code is passed.
     */
    var promoCode: String? = ""

    /**
     * Opens the review screen for the availability reply. It does nothing when the model or its
     * mBooking is null; otherwise it copies the pay-later, pay-now and extend flags and the room
     * data into extras.
     */
    fun openReviewBooking(hotelAvailabilityModel: HotelAvailabilityModel?) {
        hotelAvailabilityModel?.let {
            hotelAvailabilityModel.mBooking?.let {
                val isPayLaterAvailable = hotelAvailabilityModel.mBooking.mIsPayLaterAvailable
                val reviewBookingIntent  =
                    Intent(this@DateRangePickerActivity, KoolKostReviewBookingActivity::class.java)
                reviewBookingIntent.putExtra("extra_hotel_data", hotelAvailabilityModel)
                reviewBookingIntent.putExtra("extra_pah_availability", isPayLaterAvailable)

                reviewBookingIntent.putExtra("extra_pay_now_availability", hotelAvailabilityModel.mBooking.mHasPayNowButton)
                reviewBookingIntent.putExtra("Extend Booking", isExtendBooking)
                // The review screen gets a RoomType rebuilt from the booking fields, holding
                // exactly one RatePlan that carries only the rate plan code.
                val roomTypeComp =
                    RoomPriceModel.RoomType()
                roomTypeComp.mSaleRoom = hotelAvailabilityModel.mBooking.mSaleRoom
                roomTypeComp.mRoomCode = hotelAvailabilityModel.mBooking.mRoomCode
                roomTypeComp.mRoomName = hotelAvailabilityModel.mBooking.mRoomType
                val ratePlan =
                    RatePlan()
                ratePlan.ratePlanCode = hotelAvailabilityModel.mBooking.mRatePlanCode
                roomTypeComp.mRatePlans = java.util.ArrayList<RatePlan>().apply {
                    add(ratePlan)
                }
                reviewBookingIntent.putExtra("extra_room_type_complete", roomTypeComp)
                // With a source tag it is sent under both key-source and funnel_source; without
                // one, only key-source is set, to the hotel_detail string.
                if (sourceKey != null) {
                    reviewBookingIntent.putExtra("key-source", sourceKey)
                    reviewBookingIntent.putExtra("funnel_source", sourceKey)
                } else reviewBookingIntent.putExtra("key-source", getString(R.string.hotel_detail))
                // bookingModel must be non-null here, otherwise the !! throws; it comes from the
                // booking model extra read in onCreate.
                reviewBookingIntent.putExtra("property_actual_name", bookingModel!!.hotelName)
                startActivityForResult(reviewBookingIntent, 24)
                overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            }
        }

    }

    /**
     * The intent is read before initCalendar runs, because initCalendar branches on isLongStay,
     * isAbandonBooking, isExtendBooking, isFromModifyBooking and checkInDateExtra.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_date_range_picker)
        super.onCreate(savedInstanceState)

        setupToolbar(false, true)
        // ViewModelProvider keeps one BookingSummaryViewModel per activity across configuration
        // changes; the observer is bound to this activity's lifecycle.
        bookingSummaryViewModel = ViewModelProvider(this).get(BookingSummaryViewModel::class.java)
        bookingSummaryViewModel.hotelAvailabilityLiveData.observe(this, CallbackAdapter2(this, 5))
        // Only the booking-summary flag and the promo code are read here; all other extras are
        // read further down, after the views are bound.
        if (intent != null) {
            isFromBookingSummary =
                    intent.getBooleanExtra("extra-from_booking_summary_page-room", false)
            if (intent.hasExtra("deal_promo_code")) {
                promoCode = intent.getStringExtra("deal_promo_code")
            }
        }
        checkInTitleView = findViewById<View>(R.id.txt_check_in_title) as TextView
        checkOutTitleView = findViewById<View>(R.id.txt_check_out_title) as TextView
        checkInDateView = findViewById<View>(R.id.txt_check_in_date) as TextView
        checkOutDateView = findViewById<View>(R.id.txt_check_out_date) as TextView
        monthRangeView = findViewById(R.id.tvMonthRange)

        val navigateIcon = ContextCompat.getDrawable(this, R.drawable.ic_navigate_orange)
        monthRangeView.setCompoundDrawablesWithIntrinsicBounds(null, null, navigateIcon, null)
        monthRangeView.setOnClickListener(this)
        stayDurationLabel = findViewById(R.id.tvStayDurationLabel)
        currentBookingLayout = findViewById(R.id.rl_current_booking)
        currentBookingTitleView = findViewById(R.id.txt_current_booking)
        currentBookingDateView = findViewById(R.id.txt_current_booking_date)
        checkInOutLayout = findViewById(R.id.ll_check_in_out_lyt)
        confirmDateCard = findViewById(R.id.cv_confirm_date)
        confirmButton = findViewById(R.id.btn_confirm_date)
        confirmButton.setOnClickListener(this)
        nightsCountView = findViewById<View>(R.id.noOfNights) as TextView
        checkInLayout = findViewById<View>(R.id.ll_check_in) as LinearLayout
        checkOutLayout = findViewById<View>(R.id.ll_check_out) as LinearLayout
        doneLayout = findViewById(R.id.llDone)
        doneButton = findViewById<View>(R.id.btn_done) as Button
        doneButton.setOnClickListener(this)
        doneLayout.setOnClickListener(this)
        // Read from LongStaySession whatever the mode, so for regular stays too it decides in
        // initCalendar whether a range is preselected.
        nightCount = LongStaySession.get().mNumOfDays
        calendarView = findViewById(R.id.calendar_view)
        // Start in the state for picking the check-in end: the check-in box is active and the
        // check-out box is idle until the first tap.
        checkInLayout.isEnabled = true
        checkOutLayout.isEnabled = false
        doneButton.isEnabled = true

        val intent = intent
        if (intent != null) {
            isLongStay = intent.getBooleanExtra("Long Stay", false)
            siteId = intent.getIntExtra("site_id", 0)
            isExtendBooking =
                intent.getBooleanExtra("Extend Booking", false)
            isAbandonBooking = intent.getBooleanExtra("EXTRA_IS_ABANDON_BOOKING", false)
            checkInDateExtra = intent.getStringExtra("extra_checkin_date")

            sourceKey = intent.getStringExtra("key-source")
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("booking model")) {
                bookingModel = bundle.getSerializable("booking model") as BookingModel?
            }
            // In extend mode the screen shows the current booking period, from
            // extra_booking_checkin_date to extra_checkin_date, as "dd MMMM - dd MMMM, yyyy", and
            // swaps the check-in/out boxes and the done bar for the confirm card.
            val extendCheckOutDate = intent.getStringExtra("extra_booking_checkin_date")
            if (isExtendBooking) {
                currentBookingDateView.text = DateUtils.formatDate(extendCheckOutDate, "yyyy-MM-dd", "dd MMMM") + " " + "-" + " " + DateUtils.formatDate(checkInDateExtra, "yyyy-MM-dd", "dd MMMM, yyyy")
                currentBookingLayout.visibility = View.VISIBLE
                checkInOutLayout.visibility = View.GONE
                doneLayout.visibility = View.GONE
                confirmDateCard.visibility = View.VISIBLE
            } else {
                currentBookingLayout.visibility = View.GONE
                checkInOutLayout.visibility = View.VISIBLE
                doneLayout.visibility = View.VISIBLE
                confirmDateCard.visibility = View.GONE
            }
            isFromModifyBooking = intent.getBooleanExtra(
                "extra_from_modify_booking",
                false
            )
            // In modify mode done starts disabled and only the listener enables it, once a valid
            // range different from the original is picked.
            if (isFromModifyBooking) {
                doneButton.isEnabled = false
                if (intent.hasExtra("extra_nights_count")) {
                    nightsLimit =
                            intent.getIntExtra("extra_nights_count", 1)
                }
                if (intent.hasExtra("extra_checkin_date")) {
                    modifyCheckInDate =
                            intent.getStringExtra("extra_checkin_date")
                }
                if (intent.hasExtra("extra_checkout_date")) {
                    modifyCheckOutDate =
                            intent.getStringExtra("extra_checkout_date")
                }
            }
        }
        // Long stays get their own colour selectors and button background, plus the stay-duration
        // and month-range labels.
        if (isLongStay) {
            checkInTitleView.setTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.selector_date_label_long_stay
                )
            )
            checkOutTitleView.setTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.selector_date_label_long_stay
                )
            )
            checkInDateView.setTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.selector_date_label_long_stay
                )
            )
            checkOutDateView.setTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.selector_date_label_long_stay
                )
            )
            nightsCountView.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            nightsCountView.setBackgroundResource(R.drawable.koolkost_theme_rect_1dp)
            doneButton.setBackgroundResource(R.drawable.selector_orange_grey)
            monthRangeView.visibility = View.VISIBLE
            stayDurationLabel.visibility = View.VISIBLE
            dbHelper!!.setTextLabel(stayDurationLabel, "kk_select_your_stay")

            // Label follows the session: 3 months gives "3" plus the kk_months label, 1 month
            // gives the kk_month label, and 0 months falls back to the day count with the
            // hm_nights label.
            if (LongStaySession.get().mNumOfMonths > 1) {
                monthRangeView.setText(
                    getString(
                        R.string.space_placeholder,
                        LongStaySession.get().mNumOfMonths,
                        dbHelper!!.getLabel("kk_months")
                    )
                )
            } else if (LongStaySession.get().mNumOfMonths == 1) {
                monthRangeView.setText(
                    getString(
                        R.string.space_placeholder,
                        1,
                        dbHelper!!.getLabel("kk_month")
                    )
                )
            } else {
                monthRangeView.setText(
                    getString(
                        R.string.space_placeholder,
                        LongStaySession.get().mNumOfDays,
                        dbHelper!!.getLabel("hm_nights")
                    )
                )
            }
            // Returns early when nightCount is 0 or less, so the nights label is left untouched.
            updateNightsLabel(nightCount)
        }
        // The done button is hidden because, in this mode, the listener stores the range and
        // finishes as soon as a full range is picked.
        if (isFromBookingSummary) {
            doneButton.visibility = View.GONE
        }
        // The listener runs two independent checks on each tap: one for a single selected date
        // (start of a new range) and one for several dates (a completed range). The code treats
        // the list size minus one as the number of nights.
        calendarView!!.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                try {
                    // A single date means a new range has just started: done is disabled, the
                    // check-out box becomes active, the check-in text shows the tapped date and
                    // check-out resets to "---".
                    if (calendarView!!.getSelectedDates().size == 1) {
                        doneButton.visibility = View.VISIBLE
                        doneButton.isEnabled = false
                        checkInLayout.isEnabled = false
                        checkOutLayout.isEnabled = true
                        checkInDateView.text =
                            CommonUtils.formatDisplayDate(calendarView!!.getSelectedDates()[0])
                        checkInMillis = calendarView!!.getSelectedDates()[0].time
                        // The nights label is faded out only when it is showing, so a second fade
                        // is not started on a hidden view.
                        if (nightsCountView.visibility == View.VISIBLE) {
                            ViewAnimationHelper.fadeOutAndGone(nightsCountView)
                        }
                        checkOutDateView.text = "---"
                    }
                } catch (e: ParseException) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }

                try {
                    if (calendarView!!.getSelectedDates().size > 1) {
                        // In modify mode, picking exactly the original dates returns early; done
                        // stays disabled from the first tap, so the same dates cannot be
                        // resubmitted.
                        if (isFromModifyBooking) {
                            val dateLabel1 =
                                DateUtils.formatDate(calendarView!!.getSelectedDates()[0].time)
                            val dateLabel2 =
                                DateUtils.formatDate(calendarView!!.getSelectedDates()[calendarView!!.getSelectedDates().size - 1].time)
                            if (dateLabel1 == modifyCheckInDate && dateLabel2 == modifyCheckOutDate) {
                                return
                            }
                        }
                        // Minimum nights: nightsLimit in modify mode, otherwise the
                        // kk_booking_days_min_limit label parsed as an int, falling back to 7 when
                        // the label cannot be parsed.
                        val minNights = if (isFromModifyBooking) nightsLimit else try {
                            dbHelper!!.getLabel("kk_booking_days_min_limit").toInt()
                        } catch (ex: Exception) {
                            7
                        }

                        // Example: check-in on the 1st and checkout on the 5th give 5 dates, that
                        // is 4 nights; with a minimum of 7 nights, 5 < 8, so the range is
                        // rejected. Regular stays outside modify mode skip this rule.
                        if (calendarView!!.getSelectedDates().size < minNights + 1) {
                            if (isLongStay || isFromModifyBooking) {
                                if (isLongStay) {
                                    // The rejected checkout is kept in LongStaySession, and the
                                    // dialog receives the night count (dates minus one).
                                    LongStaySession.get().mSelectedCheckOutForLessThan = calendarView!!.selectedDates[calendarView!!.selectedDates.size - 1].time
                                    DateRangePickerActivity.showLessThanSevenDaysDialog(
                                        this@DateRangePickerActivity,
                                        calendarView!!.getSelectedDates().size - 1
                                    )
                                } else {
                                    UiUtils.showHtmlDialogWithFlag(
                                        this@DateRangePickerActivity,
                                        dbHelper!!.getLabel("les_nights_alert"),
                                        ConfigurableCallbackHandler(
                                            19
                                        ),
                                        false
                                    )
                                }
                                // Returning here leaves done disabled and the labels showing the
                                // first tap, so the user has to pick again.
                                return
                            }
                        }
                        // Maximum nights for long stays come from kk_booking_days_limit, or 90
                        // when it cannot be parsed. Example: 92 dates are 91 nights, and 92 > 91
                        // triggers the toast.
                        val maxDays = try {
                            dbHelper!!.getLabel("kk_booking_days_limit").toInt()
                        } catch (e: Exception) {
                            90
                        }
                        if (isLongStay && calendarView!!.getSelectedDates().size > maxDays + 1) {
                            Toast.makeText(
                                this@DateRangePickerActivity,
                                dbHelper!!.getLabel("kk_days_limit_msg"),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        checkInDateView.text =
                            CommonUtils.formatDisplayDate(calendarView!!.getSelectedDates()[0])
                        checkOutDateView.text =
                            CommonUtils.formatDisplayDate(calendarView!!.getSelectedDates()[calendarView!!.getSelectedDates().size - 1])
                        ViewAnimationHelper.fadeIn(nightsCountView)

                        checkInTime = calendarView!!.getSelectedDates()[0].time
                        checkOutTime =
                            calendarView!!.getSelectedDates()[calendarView!!.getSelectedDates().size - 1].time
                        // dayCount is worked out from the two timestamps, not from the list size,
                        // and it also becomes nightCount.
                        dayCount = DateUtils.daysBetween(checkInTime, checkOutTime)
                        val nightsLabel =
                            "$dayCount " + dbHelper!!.getLabel(if (dayCount == 1) "pm_night" else "hm_nights")
                        nightCount = dayCount

                        doneButton.isEnabled = true
                        checkInLayout.isEnabled = true
                        checkOutLayout.isEnabled = false
                        nightsCountView.text = nightsLabel

                        // A picked long-stay range replaces any month choice: mNumOfMonths is set
                        // to 0 and the month label switches to the night count.
                        if (isLongStay) {

                            LongStaySession.get().mLongStayCheckInDate = checkInTime
                            LongStaySession.get().mLongStayCheckoutDate = checkOutTime
                            LongStaySession.get().mNumOfMonths = 0
                            LongStaySession.get().mNumOfDays = dayCount
                            monthRangeView.setText(
                                getString(
                                    R.string.space_placeholder,
                                    LongStaySession.get().mNumOfDays,
                                    dbHelper!!.getLabel("hm_nights")
                                )
                            )
                        }
                        // Coming from the booking summary, the range is written straight into the
                        // shared booking session and the screen closes with RESULT_OK and no data.
                        if (isFromBookingSummary) {
                            val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel

                            bookingSession.mCheckInTime = checkInTime
                            bookingSession.mCheckOutTime = checkOutTime

                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                    }
                } catch (e: ParseException) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }

            }

            override fun onDateUnselected(date: Date) {}
        })

        // Runs after the intent is parsed and the listener is attached, so it sees every mode flag
        // and the preselected dates go through the configured picker.
        initCalendar()
        UiUtils.setRegularTextFont(titleView)
        UiUtils.setBoldTextFont(checkInDateView)
        UiUtils.setBoldTextFont(checkOutDateView)
        UiUtils.setRegularTextFont(checkInTitleView)
        UiUtils.setRegularTextFont(checkOutTitleView)

        UiUtils.setRegularTextFont(nightsCountView)
        // Regular-stay times are loaded from the shared session and captured at the end of
        // onCreate. date_changed compares against whatever was held at this point.
        if (!isLongStay) {
            val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
            checkInTime = bookingSession.mCheckInTime
            checkOutTime = bookingSession.mCheckOutTime
        }
        // Captured after both paths above; for long stays it records whatever the listener or
        // earlier code left in checkInTime and checkOutTime.
        originalCheckInTime = checkInTime
        originalCheckOutTime = checkOutTime
    }

    public override fun onStart() {
        super.onStart()

        // onStart runs after onCreate and on every return to the screen. It reloads regular-stay
        // times from the shared session unless a new range has been picked.
        val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
        // Long-stay times are never reloaded here; they live in LongStaySession and are set only
        // by the listener.
        if (!isLongStay && checkInTime == originalCheckInTime && checkOutTime == originalCheckOutTime) {
            checkInTime = bookingSession.mCheckInTime
            checkOutTime = bookingSession.mCheckOutTime
        }
    }

    /**
     * Shows whole months when the count divides by 30, otherwise nights. Examples: 60 gives "2"
     * plus kk_months, 30 gives "1" plus kk_month, 45 gives "45" plus hm_nights and 1 gives "1"
     * plus pm_night.
     */
    fun updateNightsLabel(nightCount: Int) {
        if (nightCount <= 0) {
            return
        }
        val dayCount = nightCount
        val nightsLabel: String
        if (dayCount % 30 != 0) {
            nightsLabel = ConfigUtils.appendLabel(
                dbHelper!!,
                if (dayCount == 1) "pm_night" else "hm_nights",
                StringBuilder().append(dayCount).append(" ")
            )
        } else {
            val months = dayCount / 30
            nightsLabel = ConfigUtils.appendLabel(
                dbHelper!!,
                if (months == 1) "kk_month" else "kk_months",
                StringBuilder().append(months).append(" ")
            )
        }
        ViewAnimationHelper.fadeIn(nightsCountView)
        nightsCountView.text = nightsLabel

    }

    /**
     * Sets the title and button texts from dbHelper labels. Modify mode is checked first, so a
     * long stay that is also a modification shows check_availability.
     */
    override fun refreshLabels(isWeekend: Boolean) {
        showTitle(dbHelper!!.getLabel("dt_select_dates"))
        if (isFromModifyBooking) {
            doneButton.isAllCaps = false
            dbHelper!!.setTextLabel(doneButton, "check_availability")
        } else if (isLongStay) {
            doneButton.text = dbHelper!!.getLabel("password_save")
        } else {
            doneButton.text = dbHelper!!.getLabel("pm_apply")
        }
        dbHelper!!.setTextLabel(checkInTitleView, "rc_check_in")
        dbHelper!!.setTextLabel(checkOutTitleView, "rc_check_out")
        dbHelper!!.setTextLabel(currentBookingTitleView, "current_booking_period")
        dbHelper!!.setTextLabel(confirmButton, "confirm_dates")

    }

    /**
     * Sends the calender_selected analytics event only when a source tag exists. The dates always
     * come from LongStaySession, whichever mode is active.
     */
    fun trackCalendarSelection() {
        if (sourceKey == null) return
        val properties = HashMap<String, Any?>()
        properties["Check in date"] =
            AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckIn())
        properties["Check out date"] =
            AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckout())
        properties["source"] = sourceKey
        properties["Search ID"] =
            AnalyticsUtils3.valueOrNullString(preferences.getSearchId())
        properties["hotel code"] =
            AnalyticsUtils3.valueOrNullString(preferences.propertyCode)

        AnalyticsUtils3.trackCleverTapEvent("calender_selected", properties)

    }

    /**
     * Routes the confirm button, the done button and its bar, and the month-range label.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_confirm_date) {
            trackCalendarSelection()
            // The booking is submitted only when a booking model was passed in; the long-stay
            // session supplies the dates and room count, and the reply comes back through the view
            // model's LiveData.
            val searchRequestModel = bookingModel
            if (searchRequestModel != null) {
                val session = LongStaySession.get()
                bookingSummaryViewModel.submitHotelBooking(
                    siteId,
                    session.getLongStayCheckIn(),
                    session.getLongStayCheckout(),
                    session.mNumOfRoomsLongStay,
                    preferences.locale,
                    preferences.currencyUpper,
                    searchRequestModel.id, searchRequestModel.mRoomCode,
                    searchRequestModel.mRatePlanCode,
                    searchRequestModel.mRoomType,
                    promoCode
                )

            }
        } else if (view.id == R.id.btn_done || view.id == R.id.llDone) {
            // Done acts only while enabled, which the listener manages: it is disabled after the
            // first tap and enabled after a valid range or a month pick.
            if (doneButton.isEnabled) {
                if (!isLongStay) {
                    // Modify mode returns the new range as Long millis extras and, unlike the
                    // other paths, leaves the shared session untouched.
                    if (isFromModifyBooking) {
                        trackCalendarSelection()
                        val intent = Intent()
                        intent.putExtra("extra_checkin_date", checkInTime)
                        intent.putExtra("extra_checkout_date", checkOutTime)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        return
                    }
                    // A regular stay is committed to the shared booking session before the result
                    // is set; long stays were already written to LongStaySession by the listener.
                    val booking = BookingSessionHolder.getInstance().bookingSessionModel
                    booking.mCheckInTime = checkInTime
                    booking.mCheckOutTime = checkOutTime
                }

                val intent = Intent()
                // Example: with both times unchanged since the end of onCreate, date_changed is
                // false; moving either end makes it true.
                intent.putExtra("date_changed", originalCheckInTime != checkInTime || originalCheckOutTime != checkOutTime)
                setResult(Activity.RESULT_OK, intent)
                BelmeLioApp.lastHotelSlug = "calenderdone"
                finish()
            }
        } else if (view.id == R.id.tvMonthRange) {
            // The chosen month count comes back through onMonthSelected, because this activity is
            // set as the dialog's listener.
            val dialog = MonthSelectionFragment()
            dialog.show(supportFragmentManager, "MonthSelectionFragment")
            dialog.listener = this@DateRangePickerActivity
        }
    }

    /**
     * Only replies with request id 10 are handled; others are ignored here.
     */
    override fun onSuccess(response: ApiResponse) {
        if (response.requestId  == 10) {
            dismissProgressDialog()
            openReviewBooking(response.data as HotelAvailabilityModel?)
        }
    }

    /**
     * A null errorModel skips the dialog. The final dismiss runs in every case, including ids
     * other than 10.
     */
    override fun onError(errorModel: ErrorModel?) {
        if (errorModel?.requestId == 10) {
            dismissProgressDialog()
            showErrorDialog(
                this@DateRangePickerActivity,
                "",
                errorModel.errorMsg
            )
        }
        dismissProgressDialog()
    }

    /**
     * Dismisses only a dialog that is currently showing; an exception from dismiss is caught and
     * logged, when Crashlytics is enabled in preferences, instead of being thrown.
     */
    override fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog!!.dismiss()
            } catch (ex: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        ex.message, ex
                    )
                }
            }

        }
    }

    /**
     * Computes the selectable window and the preselected range, then initialises the calendar and
     * the check-in/out texts. It also writes the earliest selectable time, and in abandon mode
     * fresh dates, into the sessions.
     */
    fun initCalendar() {
        val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
        try {
            // The earliest selectable time is now, or this time yesterday when previous-day
            // check-in is allowed.
            val yesterday = CommonUtils.allowsPreviousDayCheckIn(this)
            if (yesterday) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -1)
                bookingSession.mCalMinTime = calendar.timeInMillis
            } else {
                bookingSession.mCalMinTime = Calendar.getInstance().timeInMillis
            }

            val checkinDate: String?
            val checkoutDate: String?
            if (isLongStay) {
                checkInMillis = LongStaySession.get().mLongStayCheckInDate

                if (isAbandonBooking) {
                    LongStaySession.get().mLongStayCheckInDate = System.currentTimeMillis()
                    checkInMillis = System.currentTimeMillis()
                    nightCount = 30
                    LongStaySession.get().mNumOfDays = nightCount
                    checkinDate = LongStaySession.get().getLongStayCheckIn()
                    checkoutDate =
                        LongStaySession.get().getLongStayCheckout(nightCount)
                    updateNightsLabel(nightCount)
                } else if (!isExtendBooking) {
                    checkinDate = LongStaySession.get().getLongStayCheckIn()
                    checkoutDate =
                        LongStaySession.get().getLongStayCheckout(nightCount)
                } else {
                    checkinDate = checkInDateExtra
                    checkoutDate = LongStaySession.get().getLongStayCheckout(
                        nightCount,
                        checkinDate,
                        this
                    )
                }
            } else {
                // An abandoned regular booking restarts at now with no checkout (0) before the
                // session dates are read.
                if (isAbandonBooking) {
                    BookingSessionHolder.getInstance().bookingSessionModel.mCheckInTime = Calendar.getInstance().timeInMillis
                    BookingSessionHolder.getInstance().bookingSessionModel.mCheckOutTime = 0L
                }
                checkinDate = BookingSessionHolder.getInstance().bookingSessionModel.getCheckInDate()
                checkoutDate = BookingSessionHolder.getInstance().bookingSessionModel.getCheckOutDate()
            }


            // Only extend mode parses the start as yyyy-MM-dd; a null result makes the !! throw,
            // which the catch below logs.
            val startMillis = if (!isExtendBooking) DateUtils.toMillis(checkinDate) else StringUtils.parseDate(checkinDate, "yyyy-MM-dd")!!
            val endMillis = DateUtils.toMillis(checkoutDate)

            val dateStart = Calendar.getInstance()
            dateStart.timeInMillis = startMillis

            val dateEnd = Calendar.getInstance()
            dateEnd.timeInMillis = endMillis


            val dates = ArrayList<Date>()

            // A range is preselected only when nightCount is non-zero. Modify mode preselects only
            // the check-in day, so the user must choose the new checkout.
            if (nightCount != 0) {
                dates.add(dateStart.time)
                if (!isFromModifyBooking) {
                    dates.add(dateEnd.time)
                }
            }

            // Long stays can be booked up to kk_calender_days_limit days ahead (180 when
            // unparsable); other stays up to 2 years ahead.
            val max = Calendar.getInstance()
            if (isLongStay) {
                val maxDays = try {
                    dbHelper!!.getLabel("kk_calender_days_limit").toInt()
                } catch (ex: Exception) {
                    180
                }

                max.add(Calendar.DAY_OF_YEAR, maxDays)
            } else {
                max.add(Calendar.YEAR, 2)
            }
            val min = Date()
            // In extend mode the window starts at the new range's start, so no earlier day can be
            // picked; otherwise it starts at the session minimum set above.
            if (!isExtendBooking) {
                min.time = bookingSession.mCalMinTime
            } else {
                min.time = dateStart.timeInMillis
            }

            val view = calendarView
            val calendarPicker = view!!
            // Bounds are set by init, and the selected dates are applied through the object init
            // returns, after the selection mode is set and the view refreshed.
            val dispatcher = calendarPicker.init(min, max.time)
            calendarPicker.selectionMode = 3
            calendarPicker.refresh()
            dispatcher.withSelectedDates(dates)
            if (!dates.isEmpty()) {
                checkInDateView.text = CommonUtils.formatDisplayDate(dates[0])
            }
            // The check-out text is filled only when two dates were preselected, that is outside
            // modify mode and with a non-zero nightCount.
            if (!dates.isEmpty() && dates.size > 1) {
                checkOutDateView.text = CommonUtils.formatDisplayDate(dates[1])
            }
            dayCount = DateUtils.daysBetween(startMillis, endMillis)
        } catch (e: Exception) {
            // Any failure above, such as an unparsable date, lands here; the remaining steps are
            // skipped and the error is logged only when Crashlytics is enabled.
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }

    }

    /**
     * Every close of this screen, from done, booking summary or modify, uses the still/fade-out
     * transition.
     */
    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_still, R.anim.anim_fade_out)
    }

    /**
     * Turns the months choice into nights at 30 per month (3 months gives 90), enables done and
     * rebuilds the calendar around the same check-in.
     */
    override fun onMonthSelected(months: Int, label: String) {
        nightCount = months * 30
        monthRangeView.text = label
        doneButton.isEnabled = true
        ViewAnimationHelper.fadeIn(nightsCountView)
        nightsCountView.text = label
        // Restores the check-in day held in checkInMillis, so initCalendar computes the new
        // checkout from it rather than from a date the listener may have written.
        if (LongStaySession.get().mLongStayCheckInDate != checkInMillis) {
            LongStaySession.get().mLongStayCheckInDate = checkInMillis
        }

        initCalendar()
    }

    companion object {

        const val DEFAULT_ZERO = 0

        /**
         * Shows the too-few-nights dialog for a long stay. count is the night count of the
         * rejected range and is handed to LessNightsCallbackListener together with the dialog it
         * may close.
         */
        @JvmStatic
        fun showLessThanSevenDaysDialog(activity: DateRangePickerActivity, count: Int) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            val contentParent = activity.findViewById<View>(android.R.id.content)
            val inflater = LayoutInflater.from(activity)
            // The content view is passed only to get layout parameters; attachToRoot is false, so
            // the dialog's builder owns the inflated view.
            val dialogView = inflater.inflate(
                R.layout.dialog_less_than_seven_days_layout,
                contentParent as ViewGroup,
                false
            )
            val btnRequestCallBack = dialogView.findViewById<TextView>(R.id.bt_request_call_back)
            activity.dbHelper!!.setTextLabel(btnRequestCallBack, "req_callback")

            val headerAlert = dialogView.findViewById<TextView>(R.id.tv_header)
            activity.dbHelper!!.setTextLabel(headerAlert, "res_no_vali_dates_modal_title")

            val infoAlert = dialogView.findViewById<TextView>(R.id.tv_info)
            activity.dbHelper!!.setTextLabel(infoAlert, "residence_no_vali_dates")
            alertDialogBuilder.setView(dialogView)

            // create alert dialog
            val alertDialog = alertDialogBuilder.create()
            // show it
            alertDialog.show()
            // The callback button is wired after show, using the created dialog so the listener
            // can act on it.
            btnRequestCallBack.setOnClickListener(
                LessNightsCallbackListener(
                    activity,
                    count,
                    alertDialog
                )
            )
        }
    }
}
