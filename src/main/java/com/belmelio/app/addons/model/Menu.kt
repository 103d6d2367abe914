/*
 * Models one add-on item: fixed catalogue values plus mutable selection and quantity state that is
 * updated in place.
 */
package com.belmelio.app.addons.model

import java.io.Serializable

/**
 * As a data class, equals and hashCode include the var fields, so changing any of them changes the
 * hash.
 */
data class Menu (
    var best_seller: Boolean,
    val catalogue_code: Int,
    val currency: String?,
    val image: String?,
    val name: String?,
    val price: Double,
    val vendor: String?,
    val description: String?,
    var purchase_quantity: Int,
    var dummy_purchase_qty: Int,
    var preSelected: Boolean,
    var date:String? ,
    var displayDate:String?,
    var addedToMyBooking: Boolean,
    var isClear: Boolean,
    var isAddedInTotalAddOns: Boolean,
    var zoom_picture_url:String? = null
): Serializable {


}
