package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity

/**
 * Room DAO of rd_hotel_item (the hotel names searched by name); HotelItemDaoImpl is its generated
 * implementation.
 */
interface HotelItemDao {
    fun findById(slug: String): HotelItemEntity?

    fun insertAll(hotels: ArrayList<HotelItemEntity>)

    fun findAllByArea(query: String): List<HotelItemEntity>

    suspend fun clearAll()

    fun hasItems(): Boolean?
}
