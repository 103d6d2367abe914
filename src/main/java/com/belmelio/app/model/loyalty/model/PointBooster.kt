/*
 * Holds fields that Gson fills from the JSON keys named in each SerializedName annotation. Every
 * field is nullable, so a key missing from the response leaves its field null instead of failing
 * the parse. Implementing Serializable lets a whole instance, graph list included, pass through
 * Java serialization.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PointBooster(
    @SerializedName("booster_graph")
    val boosterGraph: List<BoosterGraph>?,
    @SerializedName("currency_message")
    val currencyMessage: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("avail_point_icon")
    val availPointIcon: String?,
    @SerializedName("loyalty_point_use_icon")
    val loyaltyPointUseIcon: String?,
    @SerializedName("unit_points")
    val unitPoints: String?,
    @SerializedName("avail_discount_title")
    val availDiscountTitle: String?,
    @SerializedName("avail_discount_desc")
    val availDiscountDesc: String?,
    @SerializedName("saved_point_msg")
    val savedPointMsg: String?,
    @SerializedName("use_point_value")
    val usePointValue: String?
) : Serializable
