/*
 * Holds an inbox action's two flags, its link list and its URL, and copies them to and from a
 * Parcel by hand. The reads in createFromParcel must follow the write order exactly: two ints for
 * the flags, then the typed list, then UrlX's own fields.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    val hasLinks: Boolean,
    val hasUrl: Boolean,
    val links: List<Link>,
    val url: UrlX
) : Parcelable {
    // Parcelable members that @Parcelize generates (the plugin does not run in this build).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go in as 1 or 0, and are read back as true for any non-zero value.
        parcel.writeInt(if (hasLinks) 1 else 0)
        parcel.writeInt(if (hasUrl) 1 else 0)
        parcel.writeTypedList(links)
        // UrlX writes its fields inline with no null marker, so they are read back directly
        // through UrlX.CREATOR.
        url.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createTypedArrayList(Link.CREATOR)!!,
                UrlX.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
