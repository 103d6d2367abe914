package unnamed

import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Hotels matching the search query; an empty list when none are found or the lookup fails.
 */
internal suspend fun AppAreaDbRepository.searchHotels(counterPart: String): List<HotelItemEntity> = try {
    // A null result also becomes an empty list.
    hotelItemDbSource.getHotelItemListBySearchQuery(counterPart) ?: emptyList()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Errors are swallowed, so callers cannot tell a failure from no matches.
    emptyList()
}
