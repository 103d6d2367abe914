/*
 * Describes one reward record decoded by Gson, whose @SerializedName keys map snake_case JSON
 * fields onto the properties; only promoCode is declared nullable.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardDataItem(
    val id: Long,
    @SerializedName("reward_type")
    val rewardType: String,
    @SerializedName("reward_value")
    val rewardValue: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("promo_code")
    val promoCode: String? = ""
):Serializable
