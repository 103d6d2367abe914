/*
 * Holds the server's answer to a booking modification, pairing the old and new booking with the
 * payable amount and its currency, and returns itself as its own response data. Writing to and
 * reading from a Parcel must keep the same order for all eight fields, because the creator reads
 * them back by position.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import unnamed.ResponseDataHolder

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
     * Returns the same instance, so callers of the holder interface get this object itself.
     */
    override fun retrieveResponseData() = this

    // Parcelable members that @Parcelize generates (the plugin does not run in this build); the
    // bookings are Serializable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(error)
        parcel.writeString(salt)
        // writeSerializable accepts null, so a missing old or new booking comes back as null.
        parcel.writeSerializable(oldBooking)
        parcel.writeSerializable(newBooking)
        // writeValue records the type with the value, so a null payableAmount comes back as null,
        // which writeDouble could not do.
        parcel.writeValue(payableAmount)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetModifiedBookingResponse> {
        /**
         * Rebuilds the object by reading values in exactly the order writeToParcel wrote them;
         * reordering either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): GetModifiedBookingResponse {
            return GetModifiedBookingResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as HotelAvailabilityModel.Booking?,
                parcel.readSerializable() as HotelAvailabilityModel.Booking?,
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetModifiedBookingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
