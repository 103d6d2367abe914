package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel

/** The remote calls of the hotel detail screen, as HdRepository's flows make them. */
interface HdSource {
    suspend fun getHotelDetail(slug: String, queryParam: HashMap<String, Any?>): HotelDetailModel

    suspend fun getRoomRates(slug: String, queryParameters: HashMap<String, Any>): RoomPriceModel

    suspend fun getHotelAvailability(requestParams: HashMap<String, Any>, headerMap: HashMap<String, Any>): DataModelResponse

    suspend fun getLongStayHotelDetail(slug: String, queryParam: HashMap<String, Any>): Any?
}
