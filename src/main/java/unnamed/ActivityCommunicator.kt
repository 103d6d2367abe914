package unnamed

/**
 * The host of the deal page's top-locations row (TopLocationAdapter): a tapped city, and the "near me"
 * entry's tap reported as an event. Was missing; written from the adapter and its click dispatchers.
 */
interface ActivityCommunicator<T> {
    fun onItemClick(item: T)

    fun <R> onTrackEvent(event: String?)
}
