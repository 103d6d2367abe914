/*
 * Gson maps JSON keys onto popup fields by their SerializedName annotations.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PopUpData(
    @SerializedName("vendor_name")
    val vendorLogo: String?,
    @SerializedName("show_popup")
    val showPopup: Boolean?,
    @SerializedName("add_on_id")
    val addOnId: Int
)
