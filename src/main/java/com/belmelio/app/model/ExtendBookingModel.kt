/*
 * Carries one booking's details as a Parcelable, so it can be passed between Android components.
 * writeToParcel flattens the sixteen fields in declaration order. The nested Creator, reached
 * through CREATOR, reads them back in that same order to rebuild the object, so the two sides must
 * change together.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable

data class ExtendBookingModel(val booking_id :Int,
                              val booking_master_code : String,
                              val check_in_date : String,
                              val check_out_date : String,
                              val city : String,
                              val guest_count: Int,
                              val hotel_name :String,
                              val lead_img :String,
                              val no_of_nights: Int,
                              val no_of_rooms: Int,
                              val rate_plan_code: String,
                              val redcash_earned_percent: String,
                              val room_code: String,
                              val room_type: String,
                              val salt: String,
                              val site_id: Int): Parcelable{

    /**
     * Parcels store no field names, only a sequence of values. A field added, removed or moved
     * here but not in createFromParcel shifts every later read: swapping city and guest_count
     * would make the reader take a string slot as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(booking_id)
        parcel.writeString(booking_master_code)
        parcel.writeString(check_in_date)
        parcel.writeString(check_out_date)
        parcel.writeString(city)
        parcel.writeInt(guest_count)
        parcel.writeString(hotel_name)
        parcel.writeString(lead_img)
        parcel.writeInt(no_of_nights)
        parcel.writeInt(no_of_rooms)
        parcel.writeString(rate_plan_code)
        parcel.writeString(redcash_earned_percent)
        parcel.writeString(room_code)
        parcel.writeString(room_type)
        parcel.writeString(salt)
        parcel.writeInt(site_id)
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExtendBookingModel> {
        override fun createFromParcel(parcel: Parcel): ExtendBookingModel {
            // Each readString() is forced non-null with !!, so a parcel carrying a null string in
            // any of these slots throws NullPointerException instead of yielding a model.
            return ExtendBookingModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExtendBookingModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendBookingModel> = Creator()
    }

}
