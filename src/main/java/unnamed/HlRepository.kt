package unnamed

import com.belmelio.app.model.HotelListModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The hotel lists: the list of a search, its filtered form and its sold-out hotels, each as a flow
 * of Loading then Success or Error.
 */
class HlRepository @Inject constructor(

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

    /** The list of one kind ("hotel_list_api", "filter_hotel_list_api", "sold_hotel_list_api"). */
    fun getHotelList(type: String, params: HashMap<String, Any>): Flow<Resource<HotelListModel>> =
        flow { callApi(this@HlRepository, type, params) }

    /** The hotels of a search (HlViewModel's lists). */
    fun getHotels(params: HashMap<String, Any>): Flow<Resource<HotelListModel>> = getHotelList("hotel_list_api", params)

    /** The hotels of a promotion: the same list, asked with the promotion's parameters. */
    fun getPromotedHotels(params: HashMap<String, Any>): Flow<Resource<HotelListModel>> = getHotelList("hotel_list_api", params)
}
