package unnamed

/**
 * Hotels matching the search query; an empty list when none are found or the lookup fails.
 */
internal suspend fun AppAreaDbRepository.searchHotels(counterPart: String): List<HotelItem> = try {
    // A null result also becomes an empty list.
    hotelItemDb.findHotelItemsByArea(counterPart) ?: emptyList()
} catch (e: Exception) {
    // Errors are swallowed, so callers cannot tell a failure from no matches.
    emptyList()
}
