/*
 * Gift card order summary with mutable fields, holding the order ID, card count and total, with
 * the total as a Double rather than a String.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to zero or an empty string instead of null.
 */
data class SaveGiftCardModel (
    @SerializedName("total_amount")
    var totalAmount : Double? = 0.0,
    @SerializedName("currency")
    var currency:String?="",
    @SerializedName("total_cards")
    var total_cards:Int?=0,
    @SerializedName("gift_cards_order_id")
    var giftCardsOrderId : Long? = 0,
):Serializable
