package unnamed

/**
 * HotelListViewModel4's search_category for a location slug (the long-stay list query): the
 * location type its prefix names ("pro-" province, "cit-" city, "sub-" sub_city, "dis-" district,
 * "are-" area; the prefixes CoroutineLauncher keeps for the deep links), "" for a slug without one,
 * which leaves the query's "city" category as it is. (Written from that caller; no preference holds
 * a slug-to-category rule, so the receiver is not read.)
 */
fun AppPreferences.shouldResetCitySlug(slug: String?): String {
    val prefix = CoroutineLauncher.getSlugPrefix(slug)
    if (prefix.isEmpty()) return ""
    return listOf("province", "city", "sub_city", "district", "area")
        .firstOrNull { CoroutineLauncher.toTypedSlug("", it) == prefix } ?: ""
}
