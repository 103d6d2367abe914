package unnamed

/**
 * Where the search screen's suggestions came from (SearchBaseActivity.searchSource): the app's own
 * RedPlaces engine (the same name as an area's searchEngineType) or Google autocomplete.
 */
object SearchConstants {
    const val SOURCE_REDPLACE = "RedPlaces"
    const val SOURCE_GOOGLE = "Google"
}
