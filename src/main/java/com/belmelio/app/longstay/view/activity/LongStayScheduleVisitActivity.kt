/*
 * Starts the site visit scheduling flow by copying visit details from the launch intent into a
 * bundle and adding LSScheduleVisitCalendarFragment to fragmentCont with that bundle. Price, city,
 * country and currency symbol are kept as fields and default to empty strings. The site id, name
 * and type pass through as read, so they may be null. setToolbarTitle forwards a title to the base
 * activity's showTitle.
 */
package com.belmelio.app.longstay.view.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.belmelio.app.R
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitCalendarFragment
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView

/**
 * Hosts the calendar for scheduling a site visit.
 */
class LongStayScheduleVisitActivity : BaseActivity() {
    /**
     * These four fields are read only if their extra exists, so the fragment receives "" rather
     * than null for them.
     */
    var country: String = ""
    var city: String = ""
    var currencySymbol: String = ""
    var propertyPrice: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_stay_schedule)
        CalendarPickerView.selectedDates
        setupToolbar(false, true)
        val siteCode = intent.getStringExtra("site_id")
        val propertyName = intent.getStringExtra("property_name")
        val propertyType = intent.getStringExtra("property_type")
        if (intent.hasExtra("PROP_PRICE")) {
            propertyPrice = intent.getStringExtra("PROP_PRICE") ?: ""
        }
        if (intent.hasExtra("city")) {
            city = intent.getStringExtra("city") ?: ""
        }
        if (intent.hasExtra("country")) {
            country = intent.getStringExtra("country") ?: ""
        }
        if (intent.hasExtra("PROP_CURRENCY_SYMBOL")) {
            currencySymbol = intent.getStringExtra("PROP_CURRENCY_SYMBOL") ?: ""
        }
        // Defaults to false, so a launch without the extra schedules an ordinary visit.
        val isVideoVisit = intent.getBooleanExtra("video_visit", false)
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment: Fragment = LSScheduleVisitCalendarFragment()
        val bundle = Bundle()
        bundle.putString("site_id", siteCode)
        bundle.putString("property_name", propertyName)
        bundle.putString("property_type", propertyType)
        bundle.putString("PROP_PRICE", propertyPrice)
        bundle.putString("city", city)
        bundle.putString("country", country)
        bundle.putString("PROP_CURRENCY_SYMBOL", currencySymbol)
        bundle.putBoolean("video_visit", isVideoVisit)
        // Arguments are attached before the transaction is committed, so the fragment can read
        // them once it is created.
        fragment.setArguments(bundle)
        transaction.add(R.id.fragmentCont, fragment)
        transaction.commit()
    }

    /** The toolbar title of the step shown (calendar, times, contact details). */
    fun setToolbarTitle(title: String?) {
        showTitle(title)
    }
}
