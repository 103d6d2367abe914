/*
 * Describes one promotion read with Gson, whose @SerializedName fields map snake_case JSON keys,
 * and returns itself as response data.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ResponseDataHolder

class PromoModel(
    var image: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("promo_code") val promoCode: String?,
    val id: String?,
    val title: String?,
    val desc: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("promo_value") val promoValue: Double?,
    val currency: String?,
    val type: String?,
    var bannerClickUrl: String?,
    var bannerKey: String?
) : Serializable, ResponseDataHolder<PromoModel> {

    /**
     * Fills every string with an empty string and the promo value with 0.0, so no field starts
     * null.
     */
    constructor() : this(
        "",
        "", "", "", "",
        "", "",
        0.0, "", "",
        "", ""
    )


    override fun retrieveResponseData(): PromoModel = this
}
