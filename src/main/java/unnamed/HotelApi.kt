package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel

/**
 * Each method takes a continuation last and returns Object, the shape Kotlin suspend functions
 * have when called from Java.
 * The remote calls of the hotel detail screen, as HdRepository's flows make them (the decompiled
 * HotelApi.java was this desugared, the continuation written out; RetrofitAppApi, whose doc names it
 * HotelService, implements it: the graph's binding 35).
 */
interface HotelApi {
    suspend fun getHotelDetail(slug: String, params: HashMap<String, Any?>): HotelDetailModel

    suspend fun getHotelAvailability(hotelParams: HashMap<String, Any>, params: HashMap<String, Any>): DataModelResponse

    suspend fun getRoomRates(slug: String, queryParameters: HashMap<String, Any>): RoomPriceModel

    suspend fun getLongStayHotelDetail(slug: String, params: HashMap<String, Any>): Any?
}
