/*
 * Carries one discount entry read by Gson: a red club flag and its display message.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class DiscountList(
    
    @SerializedName("is_redclub_discount")
    val isRedClubDiscount: Boolean? = false,
    @SerializedName("discount_message")
    val discountMessage: String? = ""
)
