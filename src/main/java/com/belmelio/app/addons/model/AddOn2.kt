package com.belmelio.app.addons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class for add-on data.
 */
data class AddOn2(
    val midoffice_id: Int,
    val add_on_id: Int,
    val name: String,
    val menu_name: String,
    val price: Double,
    val quantity: Int,
    val check_box: Boolean,
    val catalogue_enable: Boolean,
    val purchase_quantity: Int,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("currency")
    val currency: String,
    val is_room_multiply: Boolean,
    val is_night_multiply: Boolean,
    val is_pax_multiply: Boolean,
    val is_pah_available: Boolean,
    val is_user_selected_count: Boolean,
    val sub_category: Int,
    val adult_per_room: Int,
    val category: String,
    @SerializedName("is_platform_fee")
    val isPlatformFee: Boolean
) : Serializable
