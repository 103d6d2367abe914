/*
 * Implements SettingsApi by forwarding each call unchanged to the injected AppRetrofitService,
 * passing the caller's query map straight through and returning whatever model the service
 * produces, with no caching, mapping or error handling here.
 */
package unnamed

import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.model.SettingsModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.model.apparea.RdAppAreaModel
import com.belmelio.app.model.filter.PropertyCategoryFilterModel

class AppRetrofitDataSource(private val appRetrofitService: AppRetrofitService) : SettingsApi {

    override suspend fun getSettings(): SettingsModel = appRetrofitService.getSettings()

    override suspend fun getRedClubPricingGroupData(mapData: HashMap<String, Any>): RedClubPricingGroupModel =
        appRetrofitService.getRedClubPricingGroupData(mapData)

    /**
     * The category filter, areas and hotel list maps accept null values, while the other maps do
     * not.
     */
    override suspend fun getPropertyCategoryFilterData(mapData: HashMap<String, Any?>): PropertyCategoryFilterModel =
        appRetrofitService.getPropertyCategoryFilterData(mapData)

    override suspend fun getHomeOnBoardingData(mapData: HashMap<String, Any>): HomeOnBoardingModel =
        appRetrofitService.getHomeOnBoardingData(mapData)

    override suspend fun getAreas(mapData: HashMap<String, Any?>): RdAppAreaModel =
        appRetrofitService.getAreas(mapData)

    /**
     * The interface name getListHotels maps to the service method getHotelListData.
     */
    override suspend fun getListHotels(mapData: HashMap<String, Any?>): ListHotelsModel =
        appRetrofitService.getHotelListData(mapData)
}
