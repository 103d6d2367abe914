/*
 * Holds the booking, currency and charge-line details used for a cancellation, mapped from JSON
 * keys through Gson's SerializedName, and flattens them into an Android Parcel and back. A Parcel
 * stores no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order. The nested charge list is written by each ChargesModel's own writer and
 * read back through ChargesModel.CREATOR. A new field has to be added at the same position in both
 * methods.
 */
package com.belmelio.app.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingCancelInfoModel(
    @SerializedName("promo_code")
    val promoCode: String? = "",
    @SerializedName("booking_id")
    var bookingId: String? = null,
    @SerializedName("hotel_code")
    val mHotelCode: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,
    @SerializedName("charges_data")
    val chargesData: ArrayList<ChargesModel>? = ArrayList(),
    var bookingSalt: String? = null,
    var hotelName: String? = null,
    var checkInDate: String? = null,
    var checkOutDate: String? = null,
    var bookingDate: String? = null,
    var cancellationAddonAvailable: Boolean = false,
    var cancellationAddonAmt: Double = 0.0
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoCode)
        parcel.writeString(bookingId)
        parcel.writeString(mHotelCode)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        // Presence flag, then size and items
        val chargesData = this.chargesData
        // A null list writes only the flag 0, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after reading. For example, two charges write 1, then 2,
        // then each charge's fields.
        if (chargesData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chargesData.size)
            for (model in chargesData) {
                // Each charge writes its fields inline with no type tag, so the reader has to call
                // ChargesModel.CREATOR directly, and the charge layout shifts every field that
                // follows.
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(bookingSalt)
        parcel.writeString(hotelName)
        parcel.writeString(checkInDate)
        parcel.writeString(checkOutDate)
        parcel.writeString(bookingDate)
        // The boolean is stored as an int, with 1 meaning true.
        parcel.writeInt(if (cancellationAddonAvailable) 1 else 0)
        parcel.writeDouble(cancellationAddonAmt)
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingCancelInfoModel> {
        override fun createFromParcel(parcel: Parcel): BookingCancelInfoModel {
            val promoCode = parcel.readString()
            val bookingId = parcel.readString()
            val mHotelCode = parcel.readString()
            val currency = parcel.readString()
            val currencySymbol = parcel.readString()
            val chargesData: ArrayList<ChargesModel>?
            if (parcel.readInt() == 0) {
                chargesData = null
            } else {
                val size = parcel.readInt()
                chargesData = ArrayList(size)
                repeat(size) {
                    chargesData.add(ChargesModel.CREATOR.createFromParcel(parcel))
                }
            }
            val bookingSalt = parcel.readString()
            val hotelName = parcel.readString()
            val checkInDate = parcel.readString()
            val checkOutDate = parcel.readString()
            val bookingDate = parcel.readString()
            // Any nonzero int reads back as true.
            val cancellationAddonAvailable = parcel.readInt() != 0
            val cancellationAddonAmt = parcel.readDouble()
            return BookingCancelInfoModel(
                promoCode,
                bookingId,
                mHotelCode,
                currency,
                currencySymbol,
                chargesData,
                bookingSalt,
                hotelName,
                checkInDate,
                checkOutDate,
                bookingDate,
                cancellationAddonAvailable,
                cancellationAddonAmt
            )
        }

        /**
         * Parcelable.Creator requires this method for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<BookingCancelInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
