package unnamed

/**
 * The area ids of a search item (province, district, sub-city, city) as the session's slug fields
 * keep them: the id text itself, and an empty text for a missing id (SearchQueryView's
 * SlugUtils.toSafeString does the same).
 */
fun idToSlug(id: String?): String = id ?: ""
