package unnamed

/**
 * Was missing (HotelListViewModel's search history and template slug, LongStayListActivity's
 * search history): checks on a search's unique slug. Location slugs carry their type as a prefix
 * ("are-", "cit-", "dis-", "pro-", "sub-", as DeepLinkRouter and the list's analytics read them);
 * a property's slug has none.
 */
object SlugUtils {
    private val LOCATION_PREFIXES = listOf("are-", "cit-", "dis-", "pro-", "sub-")

    /** The slug names an area, city, district, province or sub-city. */
    @JvmStatic
    fun isLocationSlug(slug: String?): Boolean =
        slug != null && LOCATION_PREFIXES.any { slug.startsWith(it, ignoreCase = true) }

    /** The slug names a property: it has no location prefix. */
    @JvmStatic
    fun isPropertySlug(slug: String?): Boolean = !slug.isNullOrEmpty() && !isLocationSlug(slug)

    /** An area id as the session's slug fields keep it: the id text, "" for a missing id (idToSlug). */
    @JvmStatic
    fun toSafeString(value: String?): String = value ?: ""

    /** The text can't be sent as a slug (anything but letters, digits, '-' and '_'). */
    @JvmStatic
    fun isBlockedSlug(slug: String?): Boolean = slug != null && !slug.matches(Regex("[A-Za-z0-9_-]+"))
}
