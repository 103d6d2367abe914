package unnamed

import com.belmelio.app.bl.data.intf.AreaItemInterface

/**
 * The typed-text lookup of one area category (city, sub_city, district, area) in the form
 * SearchMatchingRecordsCoroutine calls it: the text is the repository's slug argument, the
 * category its category; empty rows are dropped.
 */
suspend fun AppAreaDbRepository.fetchUserSearchCategoryRecords(query: String, item: String): List<AreaItemInterface> =
    fetchUserSearchCategoryRecords(slug = query, category = item).filterNotNull()
