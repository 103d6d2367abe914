/*
 * Holds one gift card order read from JSON, mapping snake_case keys to properties and nesting
 * card, recipient and payment data as separate objects.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so the order ID starts at 0 while every other field starts as
 * null.
 */
data class GiftCardsOrder(
    @SerializedName("card_details")
    val cardDetails: CardDetails? = null,
    @SerializedName("gift_cards_order_id")
    val giftCardsOrderId: Long? = 0,
    @SerializedName("total_amount")
    val totalAmount: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("recepient_details")
    val recepientDetails: recepientDetails? = null,
    @SerializedName("payment_details")
    val paymentDetails: PaymentDetails? = null
) : Serializable
