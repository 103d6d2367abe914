package com.belmelio.app.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import unnamed.ResponseDataHolder

/**
 * Every field is nullable, since any key may be missing from the response.
 */
@Parcelize
data class GetModifiedBookingResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("salt")
    val salt: String?,
    @SerializedName("old_booking")
    val oldBooking: HotelAvailabilityModel.Booking?,
    @SerializedName("new_booking")
    val newBooking: HotelAvailabilityModel.Booking?,
    @SerializedName("payable_amount")
    val payableAmount: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("currency_symbol")
    val currencySymbol: String?
) :
    ResponseDataHolder<GetModifiedBookingResponse>, Parcelable{

    /**
     * The response is its own data, so the holder hands back this object.
     */
    override fun retrieveResponseData() = this
}
