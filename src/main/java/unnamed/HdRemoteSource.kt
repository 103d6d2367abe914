package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel
import javax.inject.Inject

/** HdSource over the app's Retrofit gateway. */
class HdRemoteSource @Inject constructor(private val service: AppRetrofitService) : HdSource {
    override suspend fun getHotelDetail(slug: String, queryParam: HashMap<String, Any?>): HotelDetailModel =
        service.getHotelDetail(slug, queryParam)

    override suspend fun getRoomRates(slug: String, queryParameters: HashMap<String, Any>): RoomPriceModel =
        service.getHotelPriceAvailability(slug, queryParameters) as RoomPriceModel

    @Suppress("UNCHECKED_CAST")
    override suspend fun getHotelAvailability(requestParams: HashMap<String, Any>, headerMap: HashMap<String, Any>): DataModelResponse =
        service.getHotelAvailability(requestParams as HashMap<String, Any?>, headerMap as HashMap<String, Any?>)

    override suspend fun getLongStayHotelDetail(slug: String, queryParam: HashMap<String, Any>): Any? =
        service.getLongStayHotelDetail(slug, queryParam)
}
