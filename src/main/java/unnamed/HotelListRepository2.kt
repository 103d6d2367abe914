package unnamed

import com.belmelio.app.model.HotelListModel

/**
 * Each call forwards the query map unchanged to the matching AppRetrofitService method, with no
 * caching or mapping.
 */
class HotelListRepository2(private val appRetrofitService: AppRetrofitService) :
        HlSource {

    override suspend fun fetchHotels(
            map: HashMap<String?, Any?>
    ): HotelListModel = appRetrofitService.fetchHotels(map)

    override suspend fun fetchHotelsResponse(
            map: HashMap<String?, Any?>
    ): HotelListModel = appRetrofitService.fetchHotelsResponse(map)

    override suspend fun fetchHotelsPage(
            map: HashMap<String?, Any?>,
    ): HotelListModel = appRetrofitService.fetchHotelsPage(map)

}
