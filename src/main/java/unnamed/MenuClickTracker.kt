package unnamed

/**
 * Tracks a tap on a profile menu row: the event is named after the row and carries the one
 * property given.
 */
object MenuClickTracker {
    @JvmStatic
    fun track(key: String, value: String, item: String) {
        val properties = HashMap<String?, Any?>()
        properties[key] = value
        AnalyticsUtils3.trackCleverTapEvent(item, properties)
    }
}
