/*
 * A parcelable holder of four strings. writeToParcel writes color, og, replacements and text in
 * that order, and Creator reads them back in the same order, so the two lists must change together
 * or each value lands in the wrong field.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The body text of an inbox message's content (written: the class was missing), laid out like
 * Title.
 */
data class Message(
    val color: String,
    val og: String,
    val replacements: String,
    val text: String
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(og)
        parcel.writeString(replacements)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()
    }

    class Creator : Parcelable.Creator<Message> {
        /**
         * The !! holds because all four constructor fields are non-null, so writeString never
         * writes a null here.
         */
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
