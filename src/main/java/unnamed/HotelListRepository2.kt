package unnamed

import com.belmelio.app.model.HotelListModel

/**
 * Each call forwards the query map unchanged to the matching AppRetrofitService method, with no
 * caching or mapping: the hotel list, and the sold-out hotels of the same search.
 */
class HotelListRepository2(private val appRetrofitService: AppRetrofitService) :
        HlSource {

    override suspend fun fetchHotelList(map: HashMap<String, Any>): HotelListModel =
            appRetrofitService.getHotelList(HashMap<String, Any?>(map))

    override suspend fun fetchSoldHotelList(map: HashMap<String, Any>): HotelListModel =
            appRetrofitService.getSoldOutHotelList(HashMap<String, Any?>(map))
}
