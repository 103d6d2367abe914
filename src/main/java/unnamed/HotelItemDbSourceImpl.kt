/*
 * Reads and writes hotel items in a local cache through the DAO. Suspend operations run on the IO
 * dispatcher, and models are converted to entities with the mapper before insertion. Every
 * operation swallows exceptions: lookups then return null, false or an empty list, and writes or
 * clears do nothing. Callers therefore can't tell a failure from an empty cache.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.model.apparea.HotelItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotelItemDbSourceImpl(
    private val hotelItemDao: HotelItemDao,
    private val hotelItemMapper: HotelItemMapper
) : HotelItemDbSource {
    /**
     * The slug is the key passed to the DAO's findById.
     */
    override suspend fun getHotelItemBySlug(slug: String): HotelItemEntity? {
        return withContext(Dispatchers.IO) {
            var result: HotelItemEntity? = null
            try {
                hotelItemDao.findById(slug)?.also {
                    result = it
                }
            } catch (e: Exception) {
                // Cache read failures fall back to no result
            }
            result
        }
    }

    /**
     * This is not a suspend function and does not switch to IO, so it runs on the caller's thread;
     * a null from the DAO counts as false.
     */
    override fun hasItems(): Boolean {
        var result = false
        try {
            hotelItemDao.hasItems()?.also {
                result = it
            }
        } catch (e: Exception) {
        }
        return result
    }

    override suspend fun insertAllHotelItem(hotelItems: ArrayList<HotelItemModel>) {
        withContext(Dispatchers.IO) {
            try {
                hotelItemDao.insertAll(hotelItemMapper.toEntities(hotelItems))
            } catch (e: Exception) {
            }
        }
    }

    override suspend fun deleteAllHotelItems() {
        withContext(Dispatchers.IO) {
            try {
                hotelItemDao.clearAll()
            } catch (e: Exception) {
            }
        }
    }

    override suspend fun getHotelItemListBySearchQuery(area: String): List<HotelItemEntity> {
        return withContext(Dispatchers.IO){
            try {
                hotelItemDao.findAllByArea(area)
            } catch (e: Exception) {
                listOf()
            }
        }
    }
}
