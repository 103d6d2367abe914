/*
 * Implements HotelApi by delegating each suspend call to AppRetrofitService. Room rates go to the
 * service's getHotelPriceAvailability.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel

class RetrofitAppApi (appRetrofitService: AppRetrofitService) :
    HotelApi {
    private val mAppRetrofitService = appRetrofitService
    override suspend fun getHotelAvailability(
        params: HashMap<String, Any>, extraParams: HashMap<String, Any>,
    ): DataModelResponse = mAppRetrofitService.getHotelAvailability(HashMap(params), HashMap(extraParams))

    override suspend fun getHotelDetail(hotelId: String, params: HashMap<String, Any?>): HotelDetailModel =
        mAppRetrofitService.getHotelDetail(hotelId, params)

    override suspend fun getLongStayHotelDetail(hotelId: String, params: HashMap<String, Any>): Any =
        mAppRetrofitService.getLongStayHotelDetail(hotelId, params)

    override suspend fun getRoomRates(hotelId: String, params: HashMap<String, Any>): RoomPriceModel =
        mAppRetrofitService.getHotelPriceAvailability(hotelId, params)

}
