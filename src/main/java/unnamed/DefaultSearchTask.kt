package unnamed

/**
 * The search screen's search without an A/B group (SearchAbTestAction, AbGroupResponseHandler): the
 * hotel list of the chosen search, opened from the search screen (SearchResultsLauncher).
 */
typealias DefaultSearchTask = SearchResultsLauncher
