/*
 * Holds add-on promo details decoded by Gson, with the JSON key "widget" mapped to
 * addOnWigetBanner; every property is a nullable var, and the popup and banner default to
 * default-constructed objects instead of null.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RfmAddOnDetails(
    @SerializedName("code")
    var code: String? =null,
    @SerializedName("promo_type")
    var promoType: String? =null,
    @SerializedName("add_on_popup")
    var addOnPopup: AddOnPopup? = AddOnPopup(),
    @SerializedName("widget")
    var addOnWigetBanner: AddOnWidgetBanner? = AddOnWidgetBanner(),
    @SerializedName("category")
    var category:String?=null
): Serializable
