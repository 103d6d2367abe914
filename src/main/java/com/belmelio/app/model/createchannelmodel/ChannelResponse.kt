/*
 * Carries a channel's URL, name and success flag as a Parcelable, so Android can pass it between
 * components.
 */
package com.belmelio.app.model.createchannelmodel

import android.os.Parcel
import android.os.Parcelable

data class ChannelResponse(val channel_url: String,
                           val channel_name: String,
                           val success:  Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel_url)
        parcel.writeString(channel_name)
        // The flag goes in as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelResponse> {
        override fun createFromParcel(parcel: Parcel): ChannelResponse {
            // Reads must follow the write order: URL, then name, then flag.
            return ChannelResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<ChannelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
