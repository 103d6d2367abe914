/*
 * Declares the suspend calls for app settings, Red Club pricing groups, property category filters,
 * home onboarding data, areas and hotel lists, each returning its parsed model. Every member is
 * suspend, so it can only be called from a coroutine.
 */
package unnamed

import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.model.SettingsModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.model.apparea.RdAppAreaModel
import com.belmelio.app.model.filter.PropertyCategoryFilterModel

/** The app-data calls of the backend (AppRetrofitDataSource, the graph's binding 32). */
interface SettingsApi {
    suspend fun getSettings(): SettingsModel

    /**
     * The pricing and onboarding maps take non-null values only. The filter, area and hotel-list
     * maps also accept null values.
     */
    suspend fun getRedClubPricingGroupData(mapData: HashMap<String, Any>): RedClubPricingGroupModel

    suspend fun getPropertyCategoryFilterData(mapData: HashMap<String, Any?>): PropertyCategoryFilterModel

    suspend fun getHomeOnBoardingData(mapData: HashMap<String, Any>): HomeOnBoardingModel

    suspend fun getAreas(mapData: HashMap<String, Any?>): RdAppAreaModel

    suspend fun getListHotels(mapData: HashMap<String, Any?>): ListHotelsModel
}
