/*
 * Records a search in the recent-items store for one of two modes, chosen by isBelmeLio. The item
 * comes from the stored recent item with the same slug, or else from the province whose id equals
 * the slug. With neither, nothing is written or pruned. A found item gets this mode's search time
 * and flag and is inserted, then this mode's items past parseRecentItemLimit(areaType) are pruned.
 * Any exception ends the work silently.
 */
package unnamed

import com.belmelio.app.model.apparea.RecentItemModel

internal suspend fun AppAreaDbRepository.insertRecentAreaItemByUniqueSlugCoroutine(
    uniqueSlug: String?,
    areaType: String,
    isBelmeLio: Boolean
) {
    try {
        var recentAreaItem: RecentItemModel? = null

        // A null or empty slug skips both lookups, so recentAreaItem stays null and the call
        // changes nothing.
        if (!uniqueSlug.isNullOrEmpty()) {
            val area = recentItemDbSource.getRecentItemByUniqueSlug(uniqueSlug)
            if (area != null) {
                recentAreaItem = recentItemDbSource.toModel(area)
            }
        }

        // The province fallback runs only when no stored recent item matched, and it uses the same
        // slug as the province id.
        if (recentAreaItem == null
            && !uniqueSlug.isNullOrEmpty()
        ) {
            val province = areaDataDbSource.getProvinceById(uniqueSlug)
            if (province != null) {
                recentAreaItem = RecentItemMapper.provinceToRecentItemModel(province)
            }
        }

        val recentItemLimit = parseRecentItemLimit(areaType)
        if (recentAreaItem != null) {

            val slug = recentAreaItem.uniqueSlug
            // Insert is skipped only when the slug is non-empty and blank.
            if (slug.isNullOrEmpty()
                || !recentAreaItem.uniqueSlug.isBlank()
            ) {
                // Only this mode's time and flag are set. The other mode's fields keep what the
                // stored item held, so an item can end up flagged for both modes.
                if (isBelmeLio) {
                    recentAreaItem.searchTimeBelmeLio = System.currentTimeMillis()
                    recentAreaItem.isBelmeLioItem = isBelmeLio

                } else {
                    recentAreaItem.searchTimeLongStay = System.currentTimeMillis()
                    recentAreaItem.isLongStayItem = !isBelmeLio
                }

                recentItemDbSource.insertRecentItem(recentAreaItem)
            }

            // Among the latest items for this mode, items also flagged for the other mode with a
            // non-blank slug lose only this mode's flag. Every other item flagged for this mode
            // is deleted.
            if (isBelmeLio) {
                //update all the previous item
                val recentAreaList =
                    recentItemDbSource.getBelmeLioRecentItemBeyondOffset(recentItemLimit)
                // Returning early only skips pruning, which is the last step anyway.
                if (recentAreaList.isNullOrEmpty()) {
                    return
                }

                recentAreaList.forEach { item ->
                    item?.let {
                        // Null entries and entries not flagged for this mode are left untouched.
                        if (it.isBelmeLioItem == true) {
                            if (it.isLongStayItem == true
                                && !it.uniqueSlug.isBlank()
                                ) {
                                it.isBelmeLioItem = false
                                recentItemDbSource.updateRecentItem(it)
                            } else {
                                // Reached when the item is flagged only for this mode or has a
                                // blank slug, even if it is also long-stay.
                                recentItemDbSource.deleteRecentItem(it)
                            }
                        }
                    }
                }
            } else {
                //update all the previous item
                val recentAreaList =
                    recentItemDbSource.getLongStayRecentItemBeyondOffset(recentItemLimit)
                if (recentAreaList.isNullOrEmpty()) {
                    return
                }

                recentAreaList.forEach { item ->
                    item?.let {
                        // This mirrors the branch above with the two modes swapped: shared items
                        // lose the long-stay flag, and the rest are deleted.
                        if (it.isLongStayItem == true) {
                            if (it.isBelmeLioItem == true
                                && !it.uniqueSlug.isBlank()
                                ) {
                                it.isLongStayItem = false
                                recentItemDbSource.updateRecentItem(it)
                            } else {
                                recentItemDbSource.deleteRecentItem(it)
                            }
                        }
                    }
                }
            }
        }

    } catch (e: Exception) {
        // failures are ignored
    }
}
