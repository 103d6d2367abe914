/*
 * Parcels a list of Content cards. writeToParcel writes the list as a typed list, and the
 * companion CREATOR rebuilds it with Content.CREATOR, so each item must be a Parcelable Content.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The message body of an inbox entry (AppInboxData.msg): its content cards.
 */
data class Msg(
    val content: List<Content>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Msg> {
        override fun createFromParcel(parcel: Parcel): Msg {
            // createTypedArrayList gives null only for a null list, and content is never null
            // here.
            return Msg(parcel.createTypedArrayList(Content.CREATOR)!!)
        }

        override fun newArray(size: Int): Array<Msg?> {
            return arrayOfNulls(size)
        }
    }
}
