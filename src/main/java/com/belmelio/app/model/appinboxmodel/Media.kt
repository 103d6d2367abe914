package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The image of an inbox message's content (written: the class was missing), laid out like Icon.
 * hasUrl is not in the payload: AppInboxAdapter sets it when url is present, to show the banner.
 */
class Media(
    val content_type: String,
    val key: String,
    val poster: String,
    val url: String
) : Parcelable {
    var hasUrl: Boolean = false

    /**
     * Write order must match the positional reads in Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content_type)
        parcel.writeString(key)
        parcel.writeString(poster)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
