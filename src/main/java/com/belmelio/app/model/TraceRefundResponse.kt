/*
 * Models a JSON refund-tracking response, mapped to Gson keys through @SerializedName: a Booking
 * summary, label/value Refund rows, a success flag, refund detail options and an optional amount
 * title. It returns itself as its own ResponseDataHolder data.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import unnamed.ResponseDataHolder

data class TraceRefundResponse(
    @SerializedName("booking")
    val booking: Booking?,
    @SerializedName("refund")
    val refund: List<Refund>,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("refund_detail_options")
    val refundDetailModel: BookingCancellationResponseData?,
    @SerializedName("refund_amount_title")
    val refundAmountTitle: String? = null,
) : ResponseDataHolder<TraceRefundResponse> {
    /**
     * Returns this same instance, so callers typed against ResponseDataHolder get the whole object
     * without unwrapping.
     */
    override fun retrieveResponseData(): TraceRefundResponse {
        return this
    }
    /**
     * Refund state for one booking; refundAmount is a plain Double, with currency and
     * currencySymbol held in separate fields.
     */
    data class Booking(
        @SerializedName("booking_id")
        val bookingId: String?,
        @SerializedName("booking_status")
        val bookingStatus: String?,
        @SerializedName("booking_text")
        val bookingText: String?,
        @SerializedName("refundable")
        val refundable: Boolean?,
        @SerializedName("refund_status")
        val refundStatus: String?,
        @SerializedName("refund_amount")
        val refundAmount: Double,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("currency_symbol")
        val currencySymbol: String?,
        @SerializedName("refund_type")
        val refundType: String?,
        @SerializedName("refund_success_text")
        val refundSuccessText: String?,
        @SerializedName("country")
        val mCountry: String?,
    )

    /**
     * One row of the refund breakdown; label and value are both kept as strings.
     */
    data class Refund(
        @SerializedName("label")
        val label: String?,
        @SerializedName("value")
        val value: String?
    )
}
