package unnamed

import javax.inject.Inject

class HotelListRepository @Inject constructor(

    val hlSource: HlSource

): BaseRepository() {



    suspend fun fetchByType(type: String, source: HlSource, map: HashMap<String, Any>): Any? {

        // The hotel and filter types both call fetchHotelList, and any other type returns null.
        return when(type){

            "hotel_list_api" -> source.fetchHotelList(map)



            "sold_hotel_list_api" -> source.fetchSoldHotelList(map)

            "filter_hotel_list_api" -> source.fetchHotelList(map)
            else -> null
        }
    }
}
