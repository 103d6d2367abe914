/*
 * Builds a grid of hourly visit slots from 7:00 to 22:00 for the date chosen on the calendar
 * screen, where the user picks one before confirming. onViewCreated reads the arguments passed on
 * by LSScheduleVisitCalendarFragment, labels the confirm button for a video or in-person visit,
 * fills the slots and attaches an adapter that reports a tap through onTimeSelected. That callback
 * stores the chosen time, enables the confirm button and records an analytics event. The button's
 * click listener is given this fragment along with the date, weekday, site, price and currency.
 */
package com.belmelio.app.longstay.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.Time
import com.belmelio.app.longstay.view.activity.LongStayScheduleVisitActivity
import com.belmelio.app.ui.fragment.BaseFragment
import unnamed.AnalyticsUtils3
import unnamed.SpacingItemDecoration
import unnamed.TimeSlotAdapter
import unnamed.VisitTimeClickListener
import java.text.SimpleDateFormat
import java.util.Calendar

class LSScheduleVisitTimesFragment : BaseFragment(), TimeSlotAdapter.OnTimeSelectedListener {

    var city: String? = ""
    var country: String? = ""
    var propertyName: String? = ""
    var propertyType: String? = ""
    /**
     * This is assigned only in onTimeSelected; reading it before a slot has been tapped throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTime: String
    var videoVisit: Boolean = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as LongStayScheduleVisitActivity).showTitle(dbHelper.getLabel("ls_select_time"))


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lsschedule_visit_times, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the slot list stays empty and the confirm button gets no listener.
        if (arguments == null)
            return
        val date = arguments!!.getString("calendarDate")
        propertyName = arguments!!.getString("property_name")
        val dayOfTheWeek = arguments!!.getString("day")
        val siteId = arguments!!.getString("site_id")
        val price = arguments!!.getString("PROP_PRICE")
        val currencySymbol = arguments!!.getString("PROP_CURRENCY_SYMBOL")
        if (arguments!!.containsKey("city")) {
            city = arguments!!.getString("city") ?: ""
        }
        if (arguments!!.containsKey("country")) {
            country = arguments!!.getString("country") ?: ""
        }
        propertyType = arguments!!.getString("property_type")
        videoVisit = arguments!!.getBoolean("video_visit", false)
        // The confirm button text comes from a label key that differs between video and in-person
        // visits.
        if (videoVisit) {
            dbHelper.setTextLabel(requireView().findViewById<TextView>(R.id.tv_schedule_visit), "kk_book_video_visit")
        } else {
            dbHelper.setTextLabel(requireView().findViewById<TextView>(R.id.tv_schedule_visit), "hd_schedule_visit")
        }


        val timesRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_times) as RecyclerView
        timesRecyclerView.setHasFixedSize(true)
        // Four slots per row, with a spacing of 10 between items.
        val gridLayoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rv_times).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_times).addItemDecoration(SpacingItemDecoration(10))

        val times = ArrayList<Time>()


        // Produces 16 slots for hours 7 through 22, marked am before noon and pm from 12 onward,
        // each carrying its 24-hour value.
        for (hour in 0 + 7 until 0 + 23) {

            if (hour < 12) {
                val time = Time(hour.toString() + ":00", "am", hour, false)
                times.add(time)
            } else {
                val time = Time(hour.toString() + ":00", "pm", hour, false)
                times.add(time)
            }
        }
        // Label the afternoon slots (13:00 to 22:00) in 12-hour form
        for (hour in 1..10) {
            // Index 0 holds hour 7, so hour 1 rewrites index 6 (13:00) to 1:00 and hour 10
            // rewrites index 15 (22:00) to 10:00; 12:00 at index 5 keeps its label.
            times[hour + 5].timeValue = "$hour:00"
        }
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        // Formatting today and parsing it back gives midnight, so the comparison below is by day
        // only and matches the date-only string from the calendar.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val ish = dateFormat.format(currentTime)
        val todayDate = dateFormat.parse(ish)


        // Hour of day in the device time zone, from 0 to 23.
        val hour = currentTime.hours

        val times2select = java.util.ArrayList<Time>()
        // Any later day shows all 16 slots; today, or an earlier day, gets the filtered list.
        if (dateFormat.parse(date).after(todayDate)) {
            requireView().findViewById<RecyclerView>(R.id.rv_times).adapter =
                context?.let { TimeSlotAdapter(times, this, it) }
        } else {
            // For today only the hours still ahead can be picked
            for (time in times) {
                // A slot stays only when its index is greater than the current hour, so at 14:30 a
                // slot with index 15 remains and one with index 14 is dropped.
                if (hour < time.index) {
                    times2select.add(time)
                }
            }

            requireView().findViewById<RecyclerView>(R.id.rv_times).adapter =
                context?.let { TimeSlotAdapter(times2select, this, it) }
        }


        requireView().findViewById<TextView>(R.id.tv_schedule_visit).setOnClickListener(
            VisitTimeClickListener(
                date,
                this,
                dayOfTheWeek,
                siteId,
                price,
                currencySymbol
            )
        )


    }

    override fun onTimeSelected(selectedTime: String) {
        this.selectedTime = selectedTime
        // The confirm button becomes tappable only here, after a slot has been picked.
        requireView().findViewById<TextView>(R.id.tv_schedule_visit)
            .setBackgroundResource(R.drawable.kool_kost_theme_rect_4dp)
        requireView().findViewById<TextView>(R.id.tv_schedule_visit).isEnabled = true
        requireView().findViewById<TextView>(R.id.tv_schedule_visit).isClickable = true
        val eventParams = HashMap<String, String>()
        eventParams["Visit time"] = selectedTime
        eventParams["Category"] = "KOOLKOST"
        // The property fields are added only when both are non-null, so the event never carries
        // one without the other.
        if (propertyName != null && propertyType != null) {
            eventParams["Property Name"] = propertyName!!
            eventParams["Property Type"] = propertyType!!
        }
        if (videoVisit) {
            eventParams["type"] = "video call"
        } else {
            eventParams["type"] = "free visit"
        }
        // The same event name and parameters go to both trackers.
        AnalyticsUtils3.trackCleverTapEvent("schedulevisit_timing_clicked", eventParams)
        AnalyticsUtils3.trackEventMap("schedulevisit_timing_clicked", eventParams)
    }


    companion object {
        private val defaultCode = 0
    }
}
