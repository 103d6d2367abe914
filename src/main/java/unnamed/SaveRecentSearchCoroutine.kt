/*
 * Records the current search selection as a recent item in the database. The long-stay session is
 * used when isLongStayValue is true, otherwise the booking session. Its newSearchCategory from 0
 * to 5 picks the province, city, district, sub-city or area id, or the area slug for a property
 * item. Long-stay entries pass false and booking entries pass true, and any other category stores
 * nothing.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * Saves the current search selection to recent items.
 */
suspend fun saveRecentSearchCoroutine(searchVm: SearchSharedVm) {
    val dbRepo = searchVm.dbRepository
    if (searchVm.isLongStayValue()) {
        val lss = searchVm.longStaySession
        when (lss.newSearchCategory) {
            0 ->
                dbRepo.insertRecentItem(lss.mProvinceId, false, searchVm.recentItemsLabel)
            1 -> {
                // Category 1 also refreshes the city's long-stay timestamp when dbHelper exists,
                // and a missing slug is sent as the text null.
                searchVm.dbHelper?.updateCityLsTimestamp(lss.mCitySlugLongStay ?: "null", DateUtils.currentDateTime())
                dbRepo.insertRecentItem(lss.mCityId, false, searchVm.recentItemsLabel)
            }
            2 ->
                dbRepo.insertRecentItem(lss.mDistrictId, false, searchVm.recentItemsLabel)
            3 ->
                dbRepo.insertRecentItem(lss.mSubCityId, false, searchVm.recentItemsLabel)
            4 ->
                dbRepo.insertRecentItem(lss.mAreaId, false, searchVm.recentItemsLabel)
            5 ->
                dbRepo.insertRecentPropertyItemByPropertySlug(lss.mSearchAreaSlugLongStay ?: "", false, searchVm.recentItemsLabel)
        }
    } else {
        val bs = searchVm.bookingSession
        when (bs.newSearchCategory) {
            // Booking ids may be null and are stored as an empty string instead.
            0 ->
                dbRepo.insertRecentItem(bs.mProvinceId ?: "", true, searchVm.recentItemsLabel)
            1 -> {
                searchVm.dbHelper?.updateCityTimestamp(bs.mCitySlug ?: "null", DateUtils.currentDateTime())
                dbRepo.insertRecentItem(bs.mCityId ?: "", true, searchVm.recentItemsLabel)
            }
            2 ->
                dbRepo.insertRecentItem(bs.mDistrictId ?: "", true, searchVm.recentItemsLabel)
            3 ->
                dbRepo.insertRecentItem(bs.mSubCityId ?: "", true, searchVm.recentItemsLabel)
            4 ->
                dbRepo.insertRecentItem(bs.mAreaId ?: "", true, searchVm.recentItemsLabel)
            5 ->
                dbRepo.insertRecentPropertyItemByPropertySlug(bs.mSearchAreaSlug ?: "", true, searchVm.recentItemsLabel)
        }
    }
}
