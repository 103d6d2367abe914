/*
 * Carries promo-code popup values, which Gson reads from the JSON keys named in each annotation.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class AddOnPopup(
    @SerializedName("promo_code_status") var promoCodeStatus: Int? = null,
    @SerializedName("promo_details") var promoDetails: String? = null,
    @SerializedName("promo_diff_amount") var promoDiffAmount: String? = null,
    @SerializedName("promo_discount_message") var promoDiscountMessage: String? = null
) : Serializable
