/*
 * Carries the payment summary of a gift card order: card count, amounts, currency and its symbol,
 * and the payment method, each under the JSON key named in SerializedName.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * giftCardsAmount is a non-null Double defaulting to 0.0, whereas totalAmount is a nullable
 * String.
 */
data class PaymentDetails(
    @SerializedName("total_cards")
    val totalCards: Int? = null,
    @SerializedName("total_amount")
    val totalAmount: String? = null,
    @SerializedName("gift_cards_amount")
    val giftCardsAmount: Double = 0.0,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null
) : Serializable
