/*
 * Carries a deal-confirmation reply. Gson fills its nullable fields from the snake_case JSON keys
 * named in each annotation.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ResponseDataHolder

data class ConfirmExclusiveDealResponse(
        @SerializedName("booking_id")
        val bookingId: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("locale")
        val locale: String?,
        @SerializedName("question_id")
        val questionId: String?
) : Serializable ,ResponseDataHolder<ConfirmExclusiveDealResponse>{
    /**
     * Returns this same instance, so the object serves as its own response data.
     */
    override fun retrieveResponseData(): ConfirmExclusiveDealResponse =this
}
