/*
 * Declares how the hotel-name cache is read, filled and cleared; every operation suspends except
 * the existence check, which is a blocking call returning a non-null Boolean.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.model.apparea.HotelItemModel

/** The hotel-name cache (rd_hotel_item) as AppAreaDbRepository reads it; HotelItemDbSourceImpl. */
interface HotelItemDbSource {
    suspend fun getHotelItemBySlug(slug: String): HotelItemEntity?

    fun hasItems(): Boolean

    suspend fun insertAllHotelItem(hotelItems: ArrayList<HotelItemModel>)

    suspend fun deleteAllHotelItems()

    suspend fun getHotelItemListBySearchQuery(area: String): List<HotelItemEntity>
}
