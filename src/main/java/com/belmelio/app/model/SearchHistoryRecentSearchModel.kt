/*
 * Pairs recent searches with search-history widget data; either list may be null.
 */
package com.belmelio.app.model

data class SearchHistoryRecentSearchModel(
    val recent_search: List<RecentSearch>?,
    val search_history: List<SearchHistoryWidgetData>?
)
