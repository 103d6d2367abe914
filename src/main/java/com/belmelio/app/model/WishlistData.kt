/*
 * One wishlist entry: a property id, its status and update time.
 */
package com.belmelio.app.model

data class WishlistData(val property_id: String, val status: Boolean = false, val updated_time: Long)
