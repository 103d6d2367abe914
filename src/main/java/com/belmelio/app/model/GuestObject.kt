/*
 * Properties keep snake_case names; every one defaults to null, so any can be left unset.
 */
package com.belmelio.app.model

data class GuestObject(
	val title: String? = null,
	val first_name: String? = null,
	val last_name: String? = null,
	val phone: String? = null,
	val android_appsflyer_id: String? = null
)
