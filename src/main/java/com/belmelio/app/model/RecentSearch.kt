/*
 * Holds one recent search's fields; state and slug are required, every other field may be null.
 */
package com.belmelio.app.model

data class RecentSearch (
	val check_in_date: String?,
	val check_out_date: String?,
	val country: String?,
	val domain_name: String?,
	val location: String?,
	val search_area_slug: String?,
	val search_category: String?,
	val search_type: String?,
	val state: String,
	val slug: String,
	val name: String?

)
