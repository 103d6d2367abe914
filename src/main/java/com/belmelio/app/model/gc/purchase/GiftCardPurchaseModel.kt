/*
 * Collects a gift card purchase's card, sender and recipient details in mutable fields that start
 * empty, so values can be filled in step by step before use.
 */
package com.belmelio.app.model.gc.purchase

import java.io.Serializable

class GiftCardPurchaseModel : Serializable {
    var isSameAsSender: Boolean = false
    var giftCardOrderID: String? = ""
    var giftCardID: String? = ""
    var cardImageUrl: String? = ""
    var cardName: String? = ""
    /**
     * A fresh purchase starts with one card and a zero amount until these are set.
     */
    var cardCount: Int? = 1
    var cardAmount: Long? = 0L
    var senderName: String? = ""
    var senderEmail: String? = ""
    var senderPhone: String? = ""
    var recepientName: String? = ""
    var recepientEmail: String? = ""
    var recepientPhone: String? = ""
    var message: String? = ""
    var currency: String? = ""
    var currencySymbol: String? = ""
    var senderCountryCode: String? = ""
    var recipientCountryCode: String? = ""
}
