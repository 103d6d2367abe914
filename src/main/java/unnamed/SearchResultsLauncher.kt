/*
 * Opens the hotel list after a search: it saves the search preferences, reads the brand and
 * home-filter values from the shared view model, and picks a route by whether a filter value is
 * set. Both routes end by setting the close-all result on the activity.
 */
package unnamed

import android.content.Intent

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.search.SearchBaseActivity

class SearchResultsLauncher(
    private val activity: SearchBaseActivity
) : () -> Unit {

    override fun invoke() {
        activity.saveSearchPrefs()
        // Null values become empty strings, so the extras below are never null.
        val brandType: String = activity.searchSharedVm.listingBrandType.value ?: ""
        val filterValue: String = activity.searchSharedVm.homeFilterValue ?: ""
        val filterParent: String = activity.searchSharedVm.homeFilterParent ?: ""
        val filterName: String = activity.searchSharedVm.homeFilterName ?: ""

        // With no filter value the application opens the list with just the brand, the A/B flag
        // and a source tag.
        if (filterValue.isEmpty()) {
            (activity.application as BelmeLioApp).openHotelListWithBrand(
                activity,
                activity.pref.isAbGroupB,
                brandType,
                "search_screen"
            )
        } else {
            // the application is expected to be a BelmeLioApp
            activity.application as BelmeLioApp
            val isNewHotelList = activity.pref.isAbGroupB
            var intent = Intent(activity, HotelListActivity::class.java)
            // The A/B group flag chooses the newer list screen.
            if (isNewHotelList) {
                intent = Intent(activity, NewHotelListActivity::class.java)
            }
            intent.putExtra("listing_brand_type", brandType)
            intent.putExtra("extra_home_filter_value", filterValue)
            intent.putExtra("home_filter_parent", filterParent)
            intent.putExtra("home_filter_name", filterName)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
        }
        activity.setCloseAllResult()
    }
}
