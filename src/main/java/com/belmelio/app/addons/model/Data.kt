/*
 * Carries a booking's add-on list and stay details as a Serializable value class.
 */
package com.belmelio.app.addons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only popupAddOnId has a JSON key that differs from its property name, which is show_popup_id.
 */
data class Data (
    val add_ons: ArrayList<AddOn>,
    val booking_id: String?,
    val site_id: Int,
    val num_of_nights: Int,
    val adult_per_room: Int,
    val room_upgrade_id: String?,
    val currency_symbol: String?,
    @SerializedName("show_popup_id")
    val popupAddOnId: Int

) : Serializable
