/*
 * Holds a wallet balance that Gson fills from the JSON keys named in SerializedName.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys keep them.
 */
data class WalletBalance(
    @SerializedName("balance")
    var balance: Double?=0.0,
    @SerializedName("currency")
    var currency: String?=null,
    @SerializedName("currency_symbol")
    var currencySymbol: String?=null,
    @SerializedName("updated")
    var updated: String?=null,
    @SerializedName("payment_channel")
    var paymentChannel: String? = ""
)
