/*
 * Shows a bottom-sheet calendar where the user picks stay dates, either a short stay kept in
 * bookingSession or a month-based long stay kept in longStaySession. onCreate copies flags and
 * dates from the arguments bundle into fields, and onStart and initViews read those fields, so the
 * arguments must be set before the dialog is created. initViews labels the views by mode, wires
 * the calendar listener and buttons, and calls updateDates. updateDates picks the calendar's
 * earliest and latest days, reads check-in and check-out from the matching session, highlights
 * them and stores the night count. onMonthSelected receives month picks from
 * MonthSelectionFragment, turns them into nights and calls updateDates again.
 */
package com.belmelio.app.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.model.BookingModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CommonUtils
import unnamed.StateSaver
import unnamed.ViewClickDispatcher2
import com.belmelio.app.databinding.DialogDatePickerBottomSheetBinding
import com.belmelio.app.databinding.DialogLessThanSevenDaysLayoutBinding
import unnamed.ErrorLogger2
import unnamed.DatePickerDateListener
import unnamed.setTextViewDrawableColor
import unnamed.resetLongStaySearchResults

import unnamed.AppUtil
import unnamed.Logger3
import unnamed.AnalyticsUtils3
import unnamed.DateUtils
import unnamed.StringUtils
/**
 * Implementing MonthSelectionFragment.MonthSelectionListener is what routes month picks into
 * onMonthSelected.
 */
class DatePickerBottomSheetDialog : Hilt_DatePickerBottomSheetDialog<DialogDatePickerBottomSheetBinding>(),
    MonthSelectionFragment.MonthSelectionListener {

    companion object {
        const val REQUEST_CODE = 0
    }

    var bookingModel: BookingModel? = null
    var isExtendBooking: Boolean = false

    var listener: StateSaver? = null

    var isForUpdateDate: Boolean = false

    /**
     * Together with isFromBookingSummary, this flag switches updateDates to the evening cut-off
     * rule for the earliest selectable day.
     */
    private var isFromHotelDetail: Boolean = false

    var isFromModifyBooking: Boolean = false

    private var isAbandonBooking: Boolean = false

    var isFromSearchQuery: Boolean = false

    var siteId: Int = 0

    /**
     * The long-stay check-in in milliseconds, copied from longStaySession in updateDates and
     * written back by onMonthSelected only when the two differ.
     */
    var selectedCheckInDate: Long = 0
    /**
     * The long-stay length in nights, seeded from longStaySession.mNumOfDays in initViews; while
     * it is 0, updateDates highlights no dates.
     */
    var selectedNights: Int = 0
    /**
     * Filled at most once per blank value from the view model on long stays; updateDates parses it
     * and uses 180 days when it is blank or not a number.
     */
    private var advanceBookingDays: String = ""
    private var bookingCheckInDate: String? = ""
    var nightsCount: Int = 0
    /**
     * For short stays, onStart copies these from bookingSession, and initViews copies them into
     * the initial pair after updateDates.
     */
    var checkInTime: Long = 0
    var checkOutTime: Long = 0
    var initialCheckInTime: Long = 0
    var initialCheckOutTime: Long = 0
    var isLongStay: Boolean = false

    /**
     * Kept so showLessThanSevenDaysDialog can refuse to open a second copy while one is still
     * showing.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    private val sessionCache: LinkedHashMap<Any, Any> = linkedMapOf()



    /**
     * Set in onCreate; initViews and its coroutine read it, so they depend on onCreate having run
     * first.
     */
    lateinit var bookingSummaryViewModel: BookingSummaryViewModel
    var isFromBookingSummary: Boolean = false

    /**
     * trackCalendarSelected sends nothing while this is null.
     */
    var source: String? = null

    var checkInDate: String? = null
    var checkOutDate: String? = null
    private var extraCheckInDate: String? = null

    var promoCode: String = ""

    var numberOfNights: Int = 0
    /**
     * Filled from "extra_property_cut_off_time" and used by updateDates as the last UTC hour of
     * the evening rule; the default Double.MIN_VALUE is the smallest positive double, so abs of it
     * is below 17 and the rule never fires.
     */
    private var priceFormatter: Double = Double.MIN_VALUE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host context doesn't implement StateSaver (the hosts' "dates chosen" callback).
        listener = context as? StateSaver
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launched coroutine body is empty.
        lifecycleScope.launch(Dispatchers.Default) {
        }

        setStyle(STYLE_NORMAL, R.style.BottomSheetFloatingDialogStyle)
        // Every key falls back to a default when absent, so a missing bundle or key leaves the
        // field at that default.
        arguments?.let { bundle ->
            isFromBookingSummary =
                bundle.getBoolean("extra-from_booking_summary_page-room", false)
            promoCode = bundle.getString("deal_promo_code", "")
            isLongStay = bundle.getBoolean("Long Stay", false)
            siteId = bundle.getInt("site_id", 0)
            isExtendBooking = bundle.getBoolean("Extend Booking", false)
            isAbandonBooking = bundle.getBoolean("EXTRA_IS_ABANDON_BOOKING", false)
            extraCheckInDate = bundle.getString("extra_checkin_date")
            source = bundle.getString("key-source")
            // Safely read the bookingModel from the bundle; it may be null or a different Serializable type
            bookingModel = bundle.getSerializable("booking model") as? BookingModel
            isFromModifyBooking = bundle.getBoolean("extra_from_modify_booking", false)
            bookingCheckInDate = bundle.getString("extra_booking_checkin_date", "")
            isFromModifyBooking = bundle.getBoolean("extra_from_modify_booking", false)
            // A missing key gives 1 night, not 0.
            nightsCount = bundle.getInt("extra_nights_count", 1)
            // This reads the same key as extraCheckInDate; updateDates declares locals with these
            // names, so there it uses session values and not these fields.
            checkInDate = bundle.getString("extra_checkin_date")
            checkOutDate = bundle.getString("extra_checkout_date")
            isForUpdateDate = bundle.getBoolean("is_for_update_date", false)
            isFromSearchQuery = bundle.getBoolean("extra_from_search_query", false)
            priceFormatter = bundle.getDouble("extra_property_cut_off_time", Double.MIN_VALUE)
            isFromHotelDetail = bundle.getBoolean("extra_is_from_hotel_detail", false)
        }
        // ViewModelProvider(this) scopes the view model to this dialog fragment.
        this.bookingSummaryViewModel =
            ViewModelProvider(this).get(BookingSummaryViewModel::class.java)
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expanding on show keeps the bottom sheet from opening half-collapsed over the
            // calendar.
            setOnShowListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }


    override fun onStart() {
        super.onStart()
        // Long stays skip this, so their times are not overwritten from the short-stay session
        // each time the dialog starts.
        if (!isLongStay) {
            checkInTime = bookingSession.mCheckInTime
            checkOutTime = bookingSession.mCheckOutTime
        }
    }


    override fun initViews() {

        binding?.apply {
            // The first matching flag picks the label, so modify booking wins over extend booking,
            // which wins over long stay.
            if ( isFromModifyBooking) {
                btnDone.setAllCaps(false)
                dbHelper.setTextLabel(btnDone, "check_availability")
            } else if (isExtendBooking) {
                dbHelper.setTextLabel(btnDone, "confirm_dates")
            } else if (isLongStay) {
                dbHelper.setTextLabel(btnDone, "password_save")
            } else {
                dbHelper.setTextLabel(btnDone, "pm_apply")
            }
            dbHelper.setTextLabel(txtCheckInTitle, "rc_check_in")
            dbHelper.setTextLabel(txtCheckOutTitle, "rc_check_out")
            dbHelper.setTextLabel(txtCurrentBooking, "current_booking_period")
            dbHelper.setTextLabel(tvStayDates, "stay_dates")

        }

        // Any emission of availability hides the spinner, whatever the result, and the observer is
        // tied to this fragment's lifecycle.
        bookingSummaryViewModel.hotelAvailabilityLiveData.observe(this, Observer {
            binding?.let { it.progressBarCircular.visibility = View.GONE }
        })

        // This must precede updateDates, which reads selectedNights to decide whether to highlight
        // dates.
        selectedNights = longStaySession.mNumOfDays

        binding?.apply {

            llCheckOut.setEnabled(true)
            // Only the check-out row takes taps; the check-in row is disabled.
            llCheckIn.setEnabled(false)
            btnDone.setEnabled(true)

            if ( isFromModifyBooking){
                // In modify booking the button starts disabled; onMonthSelected enables it again.
                btnDone.setEnabled(false)
            }

            if (isFromBookingSummary) {
                btnDone.setVisibility(View.GONE)
            }

        }

        binding?.apply {
            if (isExtendBooking) {
                // Both dates arrive as yyyy-MM-dd; the start drops the year ("dd MMMM") and the
                // end keeps it ("dd MMMM, yyyy"), so the year is shown once.
                val datePeriod = DateUtils.formatDate(bookingCheckInDate, "yyyy-MM-dd", "dd MMMM") + " - " + DateUtils.formatDate(extraCheckInDate, "yyyy-MM-dd", "dd MMMM, yyyy")
                txtCurrentBookingDate.setText(datePeriod)
                groupCurrentBooking.setVisibility(View.VISIBLE)
                llCheckInOutLyt.setVisibility(View.GONE)
            } else {
                groupCurrentBooking.setVisibility(View.GONE)
                llCheckInOutLyt.setVisibility(View.VISIBLE)
            }
        }

        if (isLongStay && context != null) {
            // If the fetch suspends, the updateDates call below runs first and falls back to 180
            // days, and a later onMonthSelected redraws with the fetched value.
            lifecycleScope.launch {
                if (advanceBookingDays.isBlank()) {
                    advanceBookingDays = bookingSummaryViewModel.getAdvanceBookingDays()
                }
            }
        }

        val onDateSelected = DatePickerDateListener(this)

        binding?.calendarView?.setOnDateSelectedListener(onDateSelected)



        updateDates()
        initialCheckInTime = checkInTime
        initialCheckOutTime = checkOutTime

        binding?.apply {
            // The decompiled confirm: writes a short stay's dates to the session and tells the host.
            btnDone.setOnClickListener(ViewClickDispatcher2(this@DatePickerBottomSheetDialog, 24))
            noOfNights.setOnClickListener {

            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    // Warns that no valid dates are available and offers a call back request
    fun showLessThanSevenDaysDialog(nights: Int) {
        // Returns quietly when detached, and the call-back button only closes the alert.
        val context = context ?: return
        if (alertDialog?.isShowing == true) return
        val dialogBinding = DialogLessThanSevenDaysLayoutBinding.inflate(LayoutInflater.from(context))
        dbHelper.setTextLabel(dialogBinding.btRequestCallBack, "req_callback")
        dbHelper.setTextLabel(dialogBinding.tvHeader, "res_no_vali_dates_modal_title")
        dbHelper.setTextLabel(dialogBinding.tvInfo, "residence_no_vali_dates")
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogBinding.root)
        alertDialog = builder.create()
        alertDialog?.show()
        dialogBinding.btRequestCallBack.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * Recomputes the calendar bounds and highlighted dates from the session that fits the current
     * mode; it also writes to the sessions for abandoned bookings, and returns at once when
     * detached.
     */
    fun updateDates() {
        context ?: return
        try {
            val isHotelDetailTimeAndWithTwoNights =
                isFromHotelDetail || isFromBookingSummary
            val isWithTwoNights = isHotelDetailTimeAndWithTwoNights && run {
                val currentHour: Float = DateUtils.getCurrentUtcHour().toFloat()
                Logger3.debug("UTC Time", currentHour.toString());
                currentHour >= 17 && currentHour <= abs(priceFormatter)
            }
            if (isWithTwoNights) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                bookingSession.mCalMinTime =
                    calendar.timeInMillis
            } else {
                // Outside hotel detail and booking summary, yesterday is allowed only when
                // CommonUtils.allowsPreviousDayCheckIn says so; otherwise the earliest day is now.
                if (!(isFromHotelDetail || isFromBookingSummary) && CommonUtils.allowsPreviousDayCheckIn(
                        context
                    )
                ) {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    bookingSession.mCalMinTime = calendar.timeInMillis
                } else {
                    bookingSession.mCalMinTime = Calendar.getInstance().timeInMillis;
                }
            }

            val checkInDate: String?
            val checkOutDate: String?
            if (isLongStay) {
                selectedCheckInDate = longStaySession.mLongStayCheckInDate
                if (isAbandonBooking) {
                    // An abandoned long stay restarts from now with 30 nights, and both values are
                    // written back to longStaySession before the dates are read from it.
                    longStaySession.mLongStayCheckInDate = System.currentTimeMillis()
                    selectedCheckInDate = System.currentTimeMillis()
                    selectedNights = 30
                    longStaySession.mNumOfDays = selectedNights
                    checkInDate = longStaySession.longStayCheckIn
                    checkOutDate = longStaySession.getLongStayCheckout(selectedNights)
                    // The night count is copied into a local so the coroutine uses the value from
                    // the moment of launch.
                    val nights = selectedNights
                    lifecycleScope.launch {
                        longStaySession.resetLongStaySearchResults(nights)
                    }

                } else if (isExtendBooking) {
                    // An extended stay starts from the check-in date passed in the arguments, and
                    // its check-out is computed from that date and selectedNights.
                    checkInDate = extraCheckInDate
                    checkOutDate = longStaySession
                        .getLongStayCheckout(selectedNights, checkInDate, context)
                } else {
                    checkInDate = longStaySession.longStayCheckIn
                    checkOutDate = longStaySession.getLongStayCheckout(selectedNights)
                }
            } else {
                if (isAbandonBooking) {
                    // An abandoned short stay restarts with check-in now and a check-out of 0.
                    bookingSession.mCheckInTime = Calendar.getInstance().timeInMillis
                    bookingSession.mCheckOutTime = 0
                }
                checkInDate = bookingSession.getCheckInDate()
                checkOutDate = bookingSession.getCheckOutDate()
            }
            val tempCheckInDate =
                if (!isExtendBooking) DateUtils.parseDate(checkInDate)
                else StringUtils.parseDate(checkInDate, "yyyy-MM-dd")
            val tempCheckOutDate: Long =
                DateUtils.parseDate(checkOutDate)
            val checkIn: Calendar = Calendar.getInstance()
            checkIn.setTimeInMillis(tempCheckInDate)
            val checkOut: Calendar = Calendar.getInstance()
            checkOut.setTimeInMillis(tempCheckOutDate)
            val highlightedDates = ArrayList<Date>()

            // Modify booking highlights only check-in, so the check-out text is left as it was.
            if (selectedNights != 0) {
                highlightedDates.add(checkIn.time)
                if (!isFromModifyBooking) {
                    highlightedDates.add(checkOut.time)
                }
            }
            val maxDate: Calendar = Calendar.getInstance()

            if (isLongStay) {
                // Example: "90" gives a last day 90 days from today, while "" or "abc" fails toInt
                // and gives 180.
                val advancedBookingDays = try {
                    advanceBookingDays.toInt()
                } catch (e: Exception) {
                    180
                }
                maxDate.add(Calendar.DAY_OF_YEAR, advancedBookingDays);
            } else {
                // Short stays can be booked up to two years ahead.
                maxDate.add(Calendar.YEAR, 2)
            }

            val minDate = Date();
            // When extending, the earliest selectable day is the current check-in itself, so no
            // earlier day can be picked.
            minDate.setTime(if (!isExtendBooking) bookingSession.mCalMinTime else checkIn.timeInMillis)
            binding?.let {
                val initializer = it.calendarView.init(
                    minDate,
                    maxDate.time
                )
                it.calendarView.selectionMode = 3
                it.calendarView.refresh()
                // Highlighting is applied after init and refresh.
                initializer.withHighlightedDates(highlightedDates)
                if (highlightedDates.isNotEmpty()) it.txtCheckInDate.setText(CommonUtils.formatDisplayDate(highlightedDates[0]))
                if (highlightedDates.isNotEmpty() && highlightedDates.size > 1) {
                    it.txtCheckOutDate.setText(CommonUtils.formatDisplayDate(highlightedDates[1]))
                }
            }
            // The night count comes from the parsed check-in and check-out millis, not from
            // selectedNights.
            numberOfNights = DateUtils.daysBetween(tempCheckInDate, tempCheckOutDate)
        } catch (e: Exception) {
            // Any failure, including a date that fails to parse, is swallowed here; it is logged
            // only when the Crashlytics preference is on, and the calendar may then be left
            // without bounds.
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }

    }

    fun trackCalendarSelected() {
        // The dates come from longStaySession even when a short stay is being picked, and
        // valueOrNullString wraps each nullable value.
        source ?: return
        val params: HashMap<String, String> = hashMapOf(
            Pair(
                "Check in date",
                AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckIn)
            ),
            Pair(
                "Check out date",
                AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckout)
            ),
            Pair(
                "source",
                source!!
            ),
            Pair(
                "Search ID",
                AnalyticsUtils3.valueOrNullString(pref.getSearchId())
            ),
            Pair(
                "hotel code",
                AnalyticsUtils3.valueOrNullString(pref.propertyCode)
            )
        )
        AnalyticsUtils3.trackCleverTapEvent("calender_selected", params)
    }


    override fun onMonthSelected(numberOfMonths: Int, selectedText: String) {
        // The month count is converted to nights at 30 a month, as the session counts a month,
        // and passed to getLongStayCheckout as the stay length.
        selectedNights = numberOfMonths * 30
        // Example: 3 months gives 90 nights, after which the check-in is written back to the
        // session if it changed and updateDates redraws the highlighted range.
        binding?.let {
            it.noOfNights.text = selectedText
            it.btnDone.setEnabled(true)
            it.tvMonthRange.setTextViewDrawableColor()
            it.tvMonthRange.text = selectedText
            if (longStaySession.mLongStayCheckInDate != selectedCheckInDate) longStaySession.mLongStayCheckInDate =
                selectedCheckInDate
            updateDates()
        }

    }

    override fun clearCache() {
        // Only the map in this dialog is cleared, so sessionCache starts empty when the view is
        // created again.
        sessionCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    object Factory {
        /**
         * The bundle is the only input onCreate reads, so its keys must match the ones read there.
         */
        fun newInstance(args: Bundle): DatePickerBottomSheetDialog {
            val fragment = DatePickerBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDatePickerBottomSheetBinding =
        DialogDatePickerBottomSheetBinding::inflate

}
