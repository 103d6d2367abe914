package com.belmelio.app.model

data class GiftCard(val currency: String,
    val satl: String,
    val giftCardCode: String,
    val giftCardPin: String,
    val locale: String) : DataModelResponse<GiftCard>() {
    /**
     * The model is its own response data, returned unwrapped.
     */
    override fun retrieveResponseData(): GiftCard {
        return this
    }
}
