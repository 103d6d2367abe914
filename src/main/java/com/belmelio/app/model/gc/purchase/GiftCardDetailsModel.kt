/*
 * Holds one gift card's details as Gson fills them from the named JSON keys, and is Serializable
 * so the whole object can travel as a byte stream.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Amount limits arrive as strings while recommended prices are Long values; the id and maxCount
 * defaults apply when Kotlin code constructs it without them.
 */
data class GiftCardDetailsModel(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("title")
    var title: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("max_count")
    var maxCount: Int? = 10,
    @SerializedName("images")
    var images: List<String>?,
    @SerializedName("min_amount")
    var minAmount: String?,
    @SerializedName("max_amount")
    var maxAmount: String?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("currency_symbol")
    var currencySymbol: String?,
    @SerializedName("recommended_prices")
    var recommendedPrices: List<Long>?
): Serializable
