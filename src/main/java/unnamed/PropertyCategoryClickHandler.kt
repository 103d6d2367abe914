/*
 * Handles a tap on a property category in the home filter widget. It clears the booking session's
 * search flow type, sets the brand slug to the homepage and tracks a search_box_clicked event. It
 * then starts SearchCityActivity for a result, passing the category's long-stay flag, code name
 * and display name as extras. A null category does nothing.
 */
package unnamed

import android.content.Intent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.ui.home.HomeFilterWidgetFragment
import com.belmelio.app.ui.search.SearchCityActivity
import java.util.HashMap

class PropertyCategoryClickHandler(private val fragment: HomeFilterWidgetFragment) : (PropertyCategoryFilterEntity?) -> Unit {
    override fun invoke(propertyType: PropertyCategoryFilterEntity?) {
        if (propertyType != null) {
            // Reads a static field of the fragment class; the value itself is not used
            val classInitMarker = HomeFilterWidgetFragment.INITIAL_OFFSET
            // Cleared before launch, so the search screen sees no earlier flow type in the
            // session.
            fragment.bookingSessionModel.mSearchFlowType = null
            BelmeLioApp.lastBrandSlug = "homepage"
            val map = HashMap<String, String>()
            map["multibrand_abtest"] = "A"
            map["source"] = "property_category"
            AnalyticsUtils3.trackCleverTapEvent("search_box_clicked", map)
            val intent = Intent(fragment.activity, SearchCityActivity::class.java)
            intent.putExtra("from_search_box", true)
            intent.putExtra(
                "extra_from_home_search_widget",
                true
            )
            intent.putExtra("from_source", "PropertyCategoryFragment")
            intent.putExtra("from_long_stay", propertyType.isLongStay)
            intent.putExtra(
                "extra_home_filter_value",
                propertyType.codeName
            )
            intent.putExtra(
                "home_filter_name",
                propertyType.displayName
            )
            // The result returns to the activity with request code 110, not to the fragment. When
            // the fragment has no activity, nothing starts, although the event was already
            // tracked.
            if (fragment.activity != null) {
                fragment.activity?.startActivityForResult(intent, 110)
            }
        }
    }
}
