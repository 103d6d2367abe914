/*
 * One add-on selection, referring to its add-on through site_add_on_id.
 */
package com.belmelio.app.addons.model

/**
 * The last five fields have defaults, so callers may omit them.
 */
data class BookingAddOn(
    val purchase_quantity: String?,
    val site_add_on_id: String,
    val menu_code: Int,
    val menu_date: String?,
    val is_free: Boolean? = false,
    val free_source: String? = null,
    val user_club_membership_id: String? = null,
    val custom_tip: Boolean? = false,
    val custom_amount: String? = null,
)
