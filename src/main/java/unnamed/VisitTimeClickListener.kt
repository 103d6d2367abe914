/*
 * Click listener for a visit time slot: it builds the contact details screen with arguments from
 * the constructor and from the times fragment's current state, then swaps that screen into the
 * fragmentCont container.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitTimesFragment

class VisitTimeClickListener(
    private val calendarDate: String?,
    private val fragment: LSScheduleVisitTimesFragment,
    private val day: String?,
    private val siteId: String?,
    private val price: String?,
    private val currencySymbol: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment1 = LSScheduleVisitContactDetailsFragment()
        val bundle = Bundle()
        bundle.putString("calendarDate", calendarDate)
        bundle.putString("property_name", fragment.propertyName)
        bundle.putString("property_type", fragment.propertyType)
        bundle.putBoolean("video_visit", fragment.videoVisit)
        bundle.putString("day", day)
        // The time is read when the click happens, so it reflects whatever the times fragment has
        // selected at that moment.
        bundle.putString("visitTime", fragment.selectedTime)
        bundle.putString("site_id", siteId)
        bundle.putString("PROP_PRICE", price)
        bundle.putString("city", fragment.city)
        bundle.putString("country", fragment.country)
        bundle.putString("PROP_CURRENCY_SYMBOL", currencySymbol)

        fragment1.arguments = bundle
        // Throws if the times fragment is no longer attached to a fragment manager.
        val transaction = fragment.fragmentManager!!.beginTransaction()
        transaction.replace(R.id.fragmentCont, fragment1, null)
        // Adding to the back stack lets back navigation return to the times screen.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
