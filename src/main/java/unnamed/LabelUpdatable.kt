package unnamed

/** A screen or widget that shows labels from the database and redraws them when they change. */
interface LabelUpdatable {
    fun refreshLabels(forceRefresh: Boolean)
}
