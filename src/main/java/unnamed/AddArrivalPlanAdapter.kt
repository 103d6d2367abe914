/*
 * Binds each arrival-plan booking to a page in a bottom sheet and lets the user pick an arrival
 * (or check-out) hour and half-hour. onBindViewHolder fills texts and the image, fires a popup
 * analytics event, and resets defaultCalendar to midnight of the booking's start date. It then
 * builds the hour picker from the booking's start and end times and attaches the click and value
 * listeners. defaultCalendar, selectedDate and hourArr are adapter-wide fields, so each bind
 * overwrites what the previous bind stored. trackClevertapEventForArrivalTimeSelected reads
 * defaultCalendar, so it reports whatever the listeners or the latest bind left there.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds one list of bookings for all pages; the sheet, labels and flags are shared by every page.
 */
class AddArrivalPlanAdapter(
    val dialogParent: AddArrivalPlanBottomSheet,
    val dbHelper: DbHelper?,
) :
    RecyclerView.Adapter<AddArrivalPlanAdapter.AddArrivalPlanViewHolder>() {
    val bookingId: String? = null
    val logTag = "AddArrivalPlanViewPager2Adapter"
    /**
     * Null means no pages (getItemCount returns 0).
     */
    var bookings: ArrayList<ArrivalDataBooking>? = null
    /**
     * Set to the start date of the last bound booking, not necessarily the visible one.
     */
    var selectedDate: String? = null
    var isError: Boolean? = false
    /**
     * Rebuilt on every formatDefaultCalendarDate call; the selected-time event reads its time.
     */
    var defaultCalendar: Calendar? = null
    /**
     * Minute picker indices 0 and 1 map to these labels, so minutes can only be 00 or 30.
     */
    val minArr: Array<String?> = arrayOf("00", "30")
    /**
     * Count of first-day hours in the hour picker, i.e. the index where next-day hours start.
     */
    var hourArr: Int = 0
    /**
     * Sent with analytics events; "homepage" (any case) also turns on tabs and arrows in
     * updateTabValues.
     */
    var source: String? = null
    /**
     * Only read when source is not homepage: false hides the fare details icon.
     */
    var showAsDiff: Boolean = false
    /**
     * Picks the check-out label keys instead of the check-in ones.
     */
    var isCheckout: Boolean = false

    class AddArrivalPlanViewHolder(val binding: AddArrivalDataBottomsheetBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Everything runs inside one try, so a failure part way leaves the remaining views as the
     * recycled holder had them and is only logged.
     */
    override fun onBindViewHolder(vh: AddArrivalPlanViewHolder, @SuppressLint("RecyclerView") pos: Int) {
        val model = dbHelper
        try {
            val adata: ArrivalDataBooking? = bookings?.get(pos)
            val lisize = bookings?.size
            val binding = vh.binding
            binding.setModel(model)
            selectedDate = adata?.startDate
            triggerClevertapEvent(adata)
            // Must run before the listeners are attached: it resets defaultCalendar to 00:00 on
            // the start date, which the selected-time event later reads.
            formatDefaultCalendarDate(0, 0, adata?.startDate)
            val tvStartDate = binding.clStartDate
            val options = binding.ctNoStayDate
            val npHours = binding.hourPicker
            val endHrs = binding.nextDateRB
            val npMinutes = binding.minutePicker
            tvStartDate.text = adata?.meetingPoint
            options.text = formatDate(adata?.startDate)
            endHrs.text = formatDate(adata?.endDate)
            binding.tvPropDesc.text = adata?.propertyName
            binding.tvCallReserve.text = adata?.propertyAddress
            binding.tvBtnLbl.text = getCheckInOutStr(adata)
            binding.ctConfirmTv.text = getNoOfNightsStr(adata)

            val tvCheckOutDate = binding.clCompleteArr
            val tvArrivalTitle = binding.tvCheckBtnTitle
            // Label keys are looked up through the model, so the shown text comes from its label
            // store.
            if (!this.isCheckout) {
                model?.setTextLabel(tvArrivalTitle, "check_in_date_time")
                model?.setTextLabel(tvCheckOutDate, "arrival_meet_label")
            } else {
                model?.setTextLabel(tvArrivalTitle, "lbl_check_out_date_time")
                model?.setTextLabel(tvCheckOutDate, "lbl_check_out_meet")
            }

            // The next-date option is usable only when start and end date strings differ.
            endHrs.isEnabled = isDifferentDate(adata)
            npHours.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            npMinutes.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            npMinutes.setMinValue(0)
            npMinutes.setMaxValue(1)
            npMinutes.setDisplayedValues(minArr)
            // Builds the hour values; must follow setting the minute range so both pickers are
            // ready before listeners attach.
            getCompleteArrTime(vh, adata)
            removeDivider(npHours)
            removeDivider(npMinutes)

            // load the first property image, or an empty one when there is none
            val viewIcon = binding.cvIndication
            val androidRes = adata?.propertyImages?.androidRes
            // A non-empty list whose first entry is null loads nothing, leaving the previous image
            // in place.
            if (androidRes != null && androidRes.size > 0) {
                if (androidRes[0] != null) {
                    GlideImageLoader.loadCroppedImage(viewIcon.context, androidRes[0], viewIcon, false)
                }
            } else {
                GlideImageLoader.loadCroppedImage(viewIcon.context, "", viewIcon, false)
            }
            // lisize is the full list size; pos decides which paging arrows show.
            updateTabValues(vh, lisize, pos)
            binding.endArrowIcon.setOnClickListener(ClickDispatcher5(this, 17))
            binding.startArrowIcon.setOnClickListener(ClickDispatcher6(this, 16))
            binding.fareDetailsIcon.setOnClickListener(ClickDispatcher(this, 22))
            binding.clRadioGrp.setOnCheckedChangeListener(TimeToggleListener(adata, vh, this))
            options.setOnClickListener(ClickDispatcher9(vh, 22))
            endHrs.setOnClickListener(DispatchingClickListener2(7, vh, this))
            npHours.setOnValueChangedListener(BookingPickerValueListener(adata, vh, this))
            binding.ivBtnConfirmArr.setOnClickListener(
                ArrivalPlanClickListener(
                    1,
                    vh,
                    this,
                    adata
                )
            )
        } catch (e: Exception) {
            // Swallows the failure so one bad booking does not stop other pages from binding.
            Logger3.log(logTag, "onBindViewHolder: $e")
        }
    }

    /**
     * Joins the formatted check-in and check-out dates with " - "; any exception yields an empty
     * string.
     */
    fun getCheckInOutStr(adata: ArrivalDataBooking?): String {
        return try {
            val checkInDate = formatDate(adata?.checkInDate)
            val checkOutDate = formatDate(adata?.checkOutDate ?: null)
            "$checkInDate - $checkOutDate"
        } catch (e: Exception) {
            Logger3.log(logTag, "getCheckInOutStr: Exception$e")
            ""
        }
    }

    /**
     * Builds "<nights> <label>", e.g. 3 nights gives "3 " followed by the "night" label.
     */
    fun getNoOfNightsStr(adata: ArrivalDataBooking?): String {
        val nightCountSB = StringBuilder()
            .append(adata?.totalRoomNights.toString())
            .append(" ")
        nightCountSB.append(dbHelper?.getLabel("night"))
        return nightCountSB.toString()
    }

    /**
     * Uses the bookingId field when set, otherwise the booking's master confirmation code, as
     * "Booking ID".
     */
    fun triggerClevertapEvent(adata: ArrivalDataBooking?) {
        val dataMap = HashMap<String, Any?>()
        if (bookingId != null) {
            Logger3.log(logTag, "triggerClevertapEvent: KEY_BOOKING_ID\t$bookingId")
            dataMap["Booking ID"] = bookingId
        } else {
            Logger3.log(
                logTag,
                "triggerClevertapEvent: masterConfirmationCode\t${adata?.masterConfirmationCode}"
            )
            dataMap["Booking ID"] = adata?.masterConfirmationCode
        }
        dataMap["Hotel name"] = adata?.propertyName
        dataMap["Hotel code"] = adata?.propertyCode
        dataMap["source"] = source

        AnalyticsUtils3.trackCleverTapEvent("Arrival time popup", dataMap)
    }

    /**
     * Returns CommonUtils' display date, or an empty string if formatting throws.
     */
    fun formatDate(docUrl: String?): String {
        val date = ""
        return try {
            val date1 = CommonUtils.formatDisplayDate(docUrl)
            Logger3.log(logTag, "getFormattedDateForArrivalPlan: $date1")
            date1
        } catch (e: Exception) {
            Logger3.log(logTag, "getFormattedDateForArrivalPlan: Exception=>$e")
            date
        }
    }

    /**
     * Parses endDate as yyyy-MM-dd, sets the given hour and minute, and returns it formatted like
     * "2:30 PM, 05 Jan 2025"; on failure returns an empty string.
     */
    fun formatDefaultCalendarDate(hrs: Int, mins: Int, endDate: String?): String {
        var date: String = ""
        try {
            val displayFormat = "h:mm aa, dd MMM yyyy"
            // Assigned before parsing, so a parse failure leaves defaultCalendar at the current
            // time instead of the previous value.
            defaultCalendar = Calendar.getInstance(Locale.ENGLISH)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val endDate1 = sdf.parse(endDate)
            defaultCalendar?.time = endDate1
            defaultCalendar?.set(Calendar.HOUR_OF_DAY, hrs)
            defaultCalendar?.set(Calendar.MINUTE, mins)
            val selectedMillis = defaultCalendar?.timeInMillis
            val outFormat = SimpleDateFormat(displayFormat, Locale.ENGLISH)
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            selectedMillis?.let { calendar.timeInMillis = it }
            // defaultCalendar is never null at this point, so the let always formats; the toString
            // only turns the nullable result into a String.
            date = defaultCalendar?.let { outFormat.format(calendar.time) }.toString()
            Logger3.log(logTag, "setDefaultCalendarDate: $date")
        } catch (e: Exception) {
            Logger3.log(logTag, "setDefaultCalendarDate: $e")
        }
        return date
    }

    /**
     * Sends the chosen time (24-hour HH:mm) and date from defaultCalendar with booking details;
     * time and date stay null if defaultCalendar was never set.
     */
    fun trackClevertapEventForArrivalTimeSelected(adata: ArrivalDataBooking?) {
        try {
            val propertyMap: HashMap<String, Any?> = HashMap()
            var selectedTime: String? = null
            val selectedCalendar = defaultCalendar
            if (selectedCalendar != null) {
                val selectedMillis = selectedCalendar.timeInMillis
                val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = selectedMillis
                selectedTime = formatTime.format(calendar.time)
            }
            var format: String? = null
            if (defaultCalendar != null) {
                val selectedMillis = defaultCalendar?.timeInMillis

                val date = DateUtils.formatDate(selectedMillis!!)
                format = date
            }
            val masterConfirmationCode: String? = adata?.masterConfirmationCode
            val propertyName: String? = adata?.propertyName
            val propertyCode: String? = adata?.propertyCode
            // A null isError is reported as false.
            val is_error: Boolean = isError ?: false
            propertyMap["Booking ID"] = masterConfirmationCode
            propertyMap["Hotel name"] = propertyName
            propertyMap["Hotel code"] = propertyCode
            propertyMap["Check in date"] = format
            propertyMap["Check in time"] = selectedTime
            propertyMap["is_error"] = is_error
            propertyMap["source"] = source

            AnalyticsUtils3.trackCleverTapEvent("Arrival time selected", propertyMap)
        } catch (e: Exception) {
            Logger3.log(logTag, "triggerClevertapEventForArrivalTimeSelected: Exception$e")
        }
    }

    override fun getItemCount(): Int {
        // Null bookings count as zero pages.
        return if (bookings != null) bookings!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddArrivalPlanViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflates without attaching; RecyclerView adds the view itself.
        val binding: AddArrivalDataBottomsheetBinding = DataBindingUtil.inflate<AddArrivalDataBottomsheetBinding>(layoutInflater, R.layout.add_arrival_data_bottomsheet, parent, false)
        return AddArrivalPlanViewHolder(binding)
    }

    /**
     * Does nothing beyond logging when the size is null.
     */
    fun updateTabValues(vh: AddArrivalPlanViewHolder, lisize: Int?, pos:Int) {

        if (lisize != null) {
            // Homepage mode shows the tab bar and a title with the booking count, and shows arrows
            // only towards existing neighbours.
            if (source.equals("homepage", true)) {
                vh.binding.tabLayout.visibility = View.VISIBLE
                vh.binding.completeArrowIcon.visibility = View.VISIBLE
                vh.binding.completeArrowIcon.text =  getUpdatedCountForTab(lisize)

                if(lisize==1){
                    vh.binding.startArrowIcon.visibility = View.GONE
                    vh.binding.endArrowIcon.visibility = View.GONE
                }else if(lisize==2 && pos==0){
                    vh.binding.startArrowIcon.visibility = View.GONE
                    vh.binding.endArrowIcon.visibility = View.VISIBLE
                }else if(lisize==2 && pos==1){
                    vh.binding.startArrowIcon.visibility = View.VISIBLE
                    vh.binding.endArrowIcon.visibility = View.GONE
                }else if(pos==0 && lisize>0){
                    vh.binding.startArrowIcon.visibility = View.GONE
                    vh.binding.endArrowIcon.visibility = View.VISIBLE
                }else if(pos==lisize-1){
                    vh.binding.startArrowIcon.visibility = View.VISIBLE
                    vh.binding.endArrowIcon.visibility = View.GONE
                }else{
                    vh.binding.startArrowIcon.visibility = View.VISIBLE
                    vh.binding.endArrowIcon.visibility = View.VISIBLE
                }

            } else {
                // Outside homepage, tabs and both arrows are hidden for every page.
                vh.binding.hubUniversalTabLayout.visibility = View.INVISIBLE
                vh.binding.tabLayout.visibility=View.GONE

                if (!showAsDiff) {
                    vh.binding.fareDetailsIcon.visibility = View.GONE
                }
                vh.binding.startArrowIcon.visibility = View.GONE
                vh.binding.endArrowIcon.visibility = View.GONE
            }
        } else {
            Logger3.log(logTag, "updateTabValues: listsize => null")
        }
    }

    /**
     * Produces "<label>(<size>)", e.g. "label(3)"; stays empty if the lookup throws.
     */
    private fun getUpdatedCountForTab(listSize: Int?): String? {
        var text : String?= ""
            try {
                val res = dbHelper?.getLabel("rc_upcoming_booking")
                text = "$res($listSize)"
            } catch (e: Exception) {
                Logger3.log(logTag, "getUpdatedCountForTab: Exception => $e")
            }
        return text
    }

    /**
     * Fills the hour picker with the allowed hours for this booking and records the first-day
     * count in hourArr.
     */
    fun getCompleteArrTime(addArrivalPlanViewHolder: AddArrivalPlanViewHolder, adata: ArrivalDataBooking?) {
        val calArr: ArrayList<String> = ArrayList()
        var hrs: Int = DateUtils.getHour(adata?.startTime)
        val hrEnd: Int = DateUtils.getHour(adata?.endTime)

        // a stay spanning two dates offers the rest of the first day, then the next day up to the end hour
        val lastHr = if (isDifferentDate(adata)) 23 else hrEnd
        while (hrs <= lastHr) {
            calArr.add(hrs.toString())
            hrs++
        }

        // Taken before next-day hours are added, so it marks where they begin.
        hourArr = calArr.size
        // Next-day hours are zero-padded below 10, while first-day hours are not.
        if ((isDifferentDate(adata) && hrEnd >= 0)) {
            for (i in 0..hrEnd) {
                if (i < 10) {
                    calArr.add("0$i")
                } else {
                    calArr.add("$i")
                }
            }
        }
        if (calArr.isNotEmpty()) {
            Logger3.log(logTag, "completArr=>$calArr")
            addArrivalPlanViewHolder.binding.hourPicker.setMinValue(0)
            addArrivalPlanViewHolder.binding.hourPicker.wrapSelectorWheel = false
            val stockArr = calArr.toTypedArray()
            // Cleared before maxValue changes so the old, possibly shorter array is never paired
            // with the new range.
            addArrivalPlanViewHolder.binding.hourPicker.displayedValues = null
            addArrivalPlanViewHolder.binding.hourPicker.maxValue = (stockArr.size - 1)
            addArrivalPlanViewHolder.binding.hourPicker.displayedValues = stockArr
        }
    }

    companion object {
        // hides the picker's selection divider, which has no public setter
        fun removeDivider(numberPicker: NumberPicker) {
            // Finds the divider field by name through reflection; if no field has that name, the
            // picker is left unchanged.
            val pickerFields = NumberPicker::class.java.declaredFields
            for (pf in pickerFields) {
                if (pf.name == "mSelectionDivider") {
                    pf.setAccessible(true)
                    try {
                        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                        // Replaces the divider with a transparent drawable; any failure is ignored
                        // and the divider stays.
                        pf[numberPicker] = colorDrawable
                    } catch (e: Exception) {
                    }
                    break
                }
            }
        }

        /**
         * Compares the raw date strings; two nulls count as the same date.
         */
        fun isDifferentDate(adata: ArrivalDataBooking?): Boolean {
            return adata?.startDate != adata?.endDate
        }
    }
}
