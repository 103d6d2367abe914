/*
 * Holds a loyalty summary as Gson reads it from JSON: tier details, point balances, display
 * messages, a further-pages flag and a list of transaction entries, all nullable.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

data class LoyaltyRecentTransactionModel(

    @SerializedName("unit_points")
    val unitPoints: Int? = null,

    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,

    @SerializedName("currency_message")
    val discountMessage: String? = null,

    @SerializedName("tier_name")
    val tierName: String? = null,

    @SerializedName("tier_color")
    val tierColor: String? = null,

    @SerializedName("tier")
    val tier: String? = null,

    @SerializedName("tier_icon")
    val tierIcon: String? = null,

    @SerializedName("next_tier")
    var nextTier: NextTierData? = NextTierData(),

    @SerializedName("point_balance")
    val pointBalance: String? = null,

    @SerializedName("converted_redpoint_balance")
    val roundOffPointBalance: String? = null,

    @SerializedName("earn_message")
    val earnMessage: String? = null,

    @SerializedName("expire_message")
    val expireMessage: String? = null,

    @SerializedName("load_more")
    val loadMore: Boolean? = null,

    @SerializedName("transactions")
    val transactions: List<Transaction?>? = null,
)
