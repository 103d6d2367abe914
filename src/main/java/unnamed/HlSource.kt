package unnamed

import com.belmelio.app.model.HotelListModel

/** The remote calls of the hotel lists, as HlRepository.fetchByType makes them. */
interface HlSource {
    suspend fun fetchHotelList(map: HashMap<String, Any>): HotelListModel

    suspend fun fetchSoldHotelList(map: HashMap<String, Any>): HotelListModel
}
