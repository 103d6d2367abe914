/*
 * Wraps the reply listing cancellation questions together with the current discount, the currency
 * and its symbol. Gson fills each property from its @SerializedName key. Java serialization of the
 * list works because BookingCancelQuestion is Serializable too.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ResponseDataHolder

data class BookingCancelReasonResponse(
    @SerializedName("current_discount")
    val currentDiscount: Double,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("question_list")
    val questionList: List<BookingCancelQuestion>
): Serializable, ResponseDataHolder<BookingCancelReasonResponse> {
    /**
     * Returns this instance as its own response data, the same way BaseApiResponse does.
     */
    override fun retrieveResponseData(): BookingCancelReasonResponse = this
}
