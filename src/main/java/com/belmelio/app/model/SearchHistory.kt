/*
 * One recorded search: the dates, places and slugs are nullable strings, while search_time is a
 * required Int.
 */
package com.belmelio.app.model

data class SearchHistory(
    val check_in_date: String?,
    val check_out_date: String?,
    val country: String?,
    val location: String?,
    val search_area_slug: String?,
    val search_time: Int,
    val search_type: String?,
    val state: String?,
    val uniqueSlug: String?
)
