package unnamed

/**
 * Was missing. Its callers use it for the short form of a city/area label: the deal page's top
 * locations (TopLocationAdapter) and PopularAreaFragment show "Jakarta" for "Jakarta, Indonesia".
 * (LongStayListActivity also launches a `CoroutineLauncher(activity, null)` block: not written here.)
 */
class CoroutineLauncher {
    companion object {
        /** The label up to its first comma (labels without a comma are returned as they are). */
        @JvmStatic
        fun trimAfterComma(label: String): String = label.substringBefore(",")
    }
}
