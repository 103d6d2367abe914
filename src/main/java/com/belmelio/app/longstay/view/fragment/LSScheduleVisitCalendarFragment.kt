/*
 * Shows a date picker that runs from today to a configurable number of days ahead, for scheduling
 * a property visit, and opens LSScheduleVisitTimesFragment when a date is tapped. The arguments
 * received here (site, property, price, currency, city, country and the video flag) are passed on
 * unchanged, together with the chosen date string and its weekday name. Both fragments must
 * therefore use the same bundle keys. onViewCreated sets the picker range and preselects today,
 * and a date tap swaps the fragmentCont container onto the back stack.
 */
package com.belmelio.app.longstay.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayScheduleVisitActivity
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView
import unnamed.AppUtil
import unnamed.ErrorLogger2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date

class LSScheduleVisitCalendarFragment : BaseFragment() {
    /**
     * These default to empty strings and are overwritten only when the argument bundle has the
     * key; a present key holding null also gives an empty string.
     */
    var city: String = ""
    var country: String = ""

    /**
     * The cast requires the host to be LongStayScheduleVisitActivity; any other host throws
     * ClassCastException here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as LongStayScheduleVisitActivity).showTitle(dbHelper.getLabel("ad_select_date"))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lsschedule_visit_calendar, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the picker is never initialised and never gets a date listener.
        if (arguments == null) return
        val siteId = arguments!!.getString("site_id")
        val propertyName = arguments!!.getString("property_name")
        val propertyType = arguments!!.getString("property_type")
        val price = arguments!!.getString("PROP_PRICE")
        val currencySymbol = arguments!!.getString("PROP_CURRENCY_SYMBOL")
        val videoVisit = arguments!!.getBoolean("video_visit", false)

        if (arguments!!.containsKey("city")) {
            city = arguments!!.getString("city") ?: ""
        }
        if (arguments!!.containsKey("country")) {
            country = arguments!!.getString("country") ?: ""
        }
        val nextDate =
            Calendar.getInstance()
        // The 180-day span is kept when the label is missing or is not an integer, because the
        // parse exception is swallowed; a label of "90" makes the last selectable day today plus
        // 90 days.
        var calendarDays = 180
        try {
            calendarDays = dbHelper.getLabel("kk_calender_days_limit").toInt()
        } catch (ignored: Exception) {
        }

        nextDate.add(Calendar.DAY_OF_YEAR, calendarDays)
        val thisDay = Date()
        val dates = ArrayList<Date>()
        dates.add(thisDay)

        val viewBa =
            requireView().findViewById<CalendarPickerView>(R.id.calendar_view)
        // The initializer returned by init is kept so that today can be preselected after the
        // selection mode is set.
        val initializer = viewBa.init(thisDay, nextDate.time)
        viewBa.selectionMode = 1
        viewBa.refresh()
        // Preselect today in the calendar
        for (date in Collections.singletonList(thisDay)) {
            // Selected and highlighted through the picker's initializer (the cell lookup the
            // selection needs is the picker's own).
            initializer.withSelectedDates(Collections.singletonList(date)).withHighlightedDates(Collections.singletonList(date))
        }

        viewBa.refresh()
        requireView().findViewById<CalendarPickerView>(R.id.calendar_view)
            .setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateUnselected(date: Date) {
                }

                override fun onDateSelected(date: Date) {

                    try {
                        // This reads the picker's first selected date, not the date passed to the
                        // callback.
                        val selectedDate =
                            requireView().findViewById<CalendarPickerView>(R.id.calendar_view)
                                .selectedDates[0]
                        val format = SimpleDateFormat("dd-MMM-yyyy")
                        val dateStr = format.format(selectedDate)
                        val timesFragment =
                            LSScheduleVisitTimesFragment()
                        val args = Bundle()
                        // Formatting and then parsing back drops the time of day, and the weekday
                        // name, such as Monday, is then taken from that midnight date in the
                        // default locale.
                        val dt = format.parse(dateStr)
                        val dayOfTheWeek = SimpleDateFormat("EEEE").format(dt)
                        // These keys must match the ones LSScheduleVisitTimesFragment reads;
                        // calendarDate carries the dd-MMM-yyyy string that the times screen parses
                        // back with the same pattern.
                        args.putString("calendarDate", dateStr)
                        args.putString("property_name", propertyName)
                        args.putString("site_id", siteId)
                        args.putString("day", dayOfTheWeek)
                        args.putString("PROP_PRICE", price)
                        args.putString("city", city)
                        args.putString("country", country)
                        args.putString("PROP_CURRENCY_SYMBOL", currencySymbol)
                        args.putString("property_type", propertyType)
                        args.putBoolean("video_visit", videoVisit)

                        timesFragment.arguments = args

                        val fragmentManager = fragmentManager
                        val transaction = fragmentManager!!.beginTransaction()
                        transaction.replace(R.id.fragmentCont, timesFragment, null)
                        // Adding to the back stack lets Back return to this calendar from the
                        // times screen.
                        transaction.addToBackStack(null)
                        transaction.commit()
                    } catch (e: ParseException) {
                        if (preferences?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            })


    }

    companion object {
        private val defaultCode = 0
    }
}
