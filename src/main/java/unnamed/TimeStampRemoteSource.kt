package unnamed

import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.model.SettingsModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.model.apparea.RdAppAreaModel
import com.belmelio.app.model.filter.PropertyCategoryFilterModel

/**
 * The backend calls of TimeStampRepository, passed unchanged to AppRetrofitService; exceptions reach
 * the caller.
 */
class TimeStampRemoteSource(private val appRetrofitService: AppRetrofitService) {

    suspend fun getAreas(params: HashMap<String, Any?>): RdAppAreaModel = appRetrofitService.getAreas(params)

    suspend fun getHotelListData(params: HashMap<String, Any?>): ListHotelsModel =
        appRetrofitService.getHotelListData(params)

    suspend fun getPropertyCategoryFilterData(params: HashMap<String, Any?>): PropertyCategoryFilterModel =
        appRetrofitService.getPropertyCategoryFilterData(params)

    suspend fun getSettings(): SettingsModel = appRetrofitService.getSettings()

    // The callers put no null values in these maps, so the cast only changes the declared type.
    @Suppress("UNCHECKED_CAST")
    suspend fun getRedClubPricingGroupData(params: HashMap<String, Any?>): RedClubPricingGroupModel =
        appRetrofitService.getRedClubPricingGroupData(params as HashMap<String, Any>)

    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeOnBoardingData(params: HashMap<String, Any?>): HomeOnBoardingModel =
        appRetrofitService.getHomeOnBoardingData(params as HashMap<String, Any>)
}
