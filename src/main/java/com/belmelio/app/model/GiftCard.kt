/*
 * Carries a gift card's code, PIN, currency and locale, and returns itself as its own response
 * data.
 */
package com.belmelio.app.model

data class GiftCard(val currency: String,
    val satl: String,
    val giftCardCode: String,
    val giftCardPin: String,
    val locale: String) : unnamed.ResponseDataHolder<GiftCard> {
    override fun retrieveResponseData(): GiftCard {
        return this
    }
}
