/*
 * Handles a tap on a popular-destination entry by rewriting the shared booking session for a city
 * search, resetting fragment and preference state, sending analytics, and then choosing the next
 * screen. All state passes through the singleton session model from BookingSessionHolder, which
 * later screens read, so every field must be set before navigation starts. The route depends on a
 * database lookup. A city with district categories opens the category search screen; otherwise the
 * area is stored as recent and the hotel list opens.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import kotlinx.coroutines.runBlocking

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.model.PopularCityModel
import com.belmelio.app.ui.fragment.PopularAreaFragment
import com.belmelio.app.ui.search.SearchCategoryActivity

import java.util.HashMap

class LocationItemClickListener(
    val fragment: PopularAreaFragment,
    val areaItem: HotelAreaItem,
    val position: Int,
    val cityModel: PopularCityModel
) : View.OnClickListener {
    override fun onClick(
        view: View
    ) {
        BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = "Quick Navigation"
        fragment.dbHelper.updateCityTimestamp(areaItem.hotelAreaSlug, DateUtils.currentDateTime())
        fragment.topLocationsLoaded = false
        // Position 0 keeps any saved search keyword and category, while every other position
        // clears them so the new city search starts unfiltered.
        if (position != 0) {
            fragment.appPreferences.setSearchKeyword("")
            fragment.appPreferences.setSearchCategory(0)
        }
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSessionModel.mSearchType = 1
        fragment.topLocationsLoaded = false
        BookingSessionHolder.getInstance().bookingSessionModel
            .locationSelectedType = "home_popular_area"
        BookingSessionHolder.getInstance().bookingSessionModel
            .searchViewType = "search_view_city_search"
        BookingSessionHolder.getInstance().bookingSessionModel.
            mDomainName = areaItem.countryName

        bookingSessionModel.mAreaSlug = areaItem.hotelAreaSlug
        bookingSessionModel.mCitySlug = areaItem.hotelAreaSlug
        // The !! throws if the fragment has no shared view model yet; a non-empty resolved slug
        // name wins over the item's own area name.
        val slugName = fragment.searchSharedVm!!.resolveUniqueSlug(cityModel.cityUniqueSlug)
        if (!slugName.isNullOrEmpty()) {
            bookingSessionModel.mAreaName = slugName
            bookingSessionModel.mAreaDetail = slugName
        } else {
            bookingSessionModel.mAreaName = areaItem.hotelAreaName
            bookingSessionModel.mAreaDetail = areaItem.hotelAreaName
        }

        bookingSessionModel.mSearchCategory = "city"
        // mAreaSlug was set from areaItem.hotelAreaSlug above, so the search area slug matches it.
        bookingSessionModel.mSearchAreaSlug = bookingSessionModel.mAreaSlug
        bookingSessionModel.mCitySlug = areaItem.hotelAreaSlug
        bookingSessionModel.mSearchAreaUniqueSlug = cityModel.cityUniqueSlug ?: "null"
        // This last assignment decides mCitySlug: it is the city model's slug, or the literal text
        // "null" when that is missing, and it is the value compared in the next check.
        bookingSessionModel.mCitySlug = cityModel.hotelAreaSlug ?: "null"
        bookingSessionModel.mCityId = cityModel.cityUniqueSlug ?: "null"
        bookingSessionModel.newSearchCategory = 1
        // Clears a stored travel city only when one exists and differs from the new city slug,
        // ignoring case: a stored "bali" survives a slug of "BALI" but is cleared for "jakarta".
        if (!TextUtils.isEmpty(AppPreferences.getInstance(fragment.activity).prefs
                .getString("pref_travel_selected_city", ""))
            && !AppPreferences.getInstance(fragment.activity).prefs
                .getString("pref_travel_selected_city", "")
                .equals(bookingSessionModel.mCitySlug, ignoreCase = true)) {
            AppPreferences.getInstance(fragment.activity).setTravelSelectedCity("")
        }
        // Analytics failures are caught so they never stop navigation, and they are logged only
        // when crash reporting is enabled.
        try {
            val eventParams = HashMap<String, Any?>()
            eventParams["City"] =
                AnalyticsUtils3.valueOrNullString(bookingSessionModel.mCitySlug)
            // rank carries the tapped position, so the first entry reports 0.
            eventParams["rank"] = position
            eventParams["Check in date"] =
                AnalyticsUtils3.valueOrNullString(bookingSessionModel.checkInDate)
            eventParams["Check out date"] =
                AnalyticsUtils3.valueOrNullString(bookingSessionModel.checkOutDate)
            eventParams["Engagement_Type"] = "Shopper"
            if (fragment.appPreferences.isMultiBrandEnabled()) {
                eventParams["multibrand_abtest"] = "A"
            } else {
                eventParams["multibrand_abtest"] = "B"
            }
            AnalyticsUtils3.trackCleverTapEvent(
                "homepage_popular_destination_clicked", eventParams
            )
            AnalyticsUtils3.trackEventMap(
                "homepage_popular_destination_clicked", eventParams
            )
            AnalyticsUtils3.trackShopperEvent(
                "homepage_popular_destination_clicked",
                "Home Screen", fragment.appPreferences
            )
        } catch (ex: Exception) {
            if (fragment.appPreferences != null) {
                if (fragment.appPreferences.isCrashlyticsEnabled()) {
                    Logger3.logError(
                        AppUtil.classTag(fragment), "exception", ex
                    )
                }
            }
        }
        // This call has its own try, so a failure in the events above does not skip it, and a
        // failure here does not affect them.
        try {
            AnalyticsUtils3.sendGaCategoryAction(
                "Home Page Screen",
                "Popular Destination"
            )
        } catch (e: Exception) {
            if (fragment.appPreferences != null) {
                if (fragment.appPreferences.isCrashlyticsEnabled()) {
                    Logger3.logError(
                        AppUtil.classTag(fragment), e.message, e
                    )
                }
            }
        }

        // A missing unique slug becomes an empty string for the lookup.
        val uniqueSlug = cityModel.cityUniqueSlug ?: ""
        val searchRepository = fragment.searchSharedVm!!.dbRepository.areaDataDbSource
        var shouldGoToDistrictFlowInHome = false
        try {
            // runBlocking makes the click handler wait on the suspending query; any exception
            // leaves the flag false, so the hotel list path is taken.
            shouldGoToDistrictFlowInHome = runBlocking { !searchRepository.getCategoryListByUniqueSlugOfCity("district", uniqueSlug).isNullOrEmpty() }
        } catch (e: Exception) {
            // a failed lookup falls back to the plain hotel list
        }
        if (shouldGoToDistrictFlowInHome) {
            val i = Intent(fragment.activity, SearchCategoryActivity::class.java)
            i.putExtra("from_search_box", true)
            i.putExtra("extra_from_home_search_widget", true)
            i.putExtra(
                "from_long_stay", false
            )
            i.putExtra("open_search_category", true)
            i.putExtra("city_name", cityModel.hotelAreaName)
            i.putExtra("from_long_stay", false)
            i.putExtra("city_slug", cityModel.hotelAreaSlug)
            i.putExtra(
                "city_unique_slug",
                cityModel.cityUniqueSlug
            )
            val activity: Activity? = fragment.activity
            if (activity != null) {
                // Request code 110 identifies this launch when the result returns to the activity.
                activity.startActivityForResult(i, 110)
                activity.overridePendingTransition(
                    R.anim.anim_slide_left, R.anim.anim_still
                )
            }
        } else {
            // Records the area as recent before leaving; navigation is skipped if the fragment has
            // no activity.
            fragment.searchSharedVm!!.insertRecentAreaItemByUniqueSlug()
            val activity = fragment.activity
            if (activity != null) {
                BelmeLioApp.lastHotelSlug = "popular destination"
                // The A/B group flag from preferences picks the single-room variant of the hotel
                // list.
                val isSingleRoomStays = fragment.appPreferences.isAbGroupB
                (activity.application as BelmeLioApp).openHotelListWithBrand(activity, isSingleRoomStays,"","")
            }
        }
    }

}
