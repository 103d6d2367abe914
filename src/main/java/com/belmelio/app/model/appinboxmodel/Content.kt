/*
 * Bundles an inbox message's action, icon, media, message and title with a numeric key. It parcels
 * them by handing off to each nested type's writeToParcel in field order.
 */
package com.belmelio.app.model.appinboxmodel

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val action: Action,
    val icon: Icon,
    val key: Long,
    val media: Media,
    val message: Message,
    val title: Title
):Parcelable {

    /**
     * Nested objects are written inline with no type or null marker, so createFromParcel must call
     * each matching CREATOR in this same sequence. Moving key, for example, would shift every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        action.writeToParcel(parcel, flags)
        icon.writeToParcel(parcel, flags)
        parcel.writeLong(key)
        media.writeToParcel(parcel, flags)
        message.writeToParcel(parcel, flags)
        title.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }

    class Creator : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                Action.CREATOR.createFromParcel(parcel),
                Icon.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                Media.CREATOR.createFromParcel(parcel),
                Message.CREATOR.createFromParcel(parcel),
                Title.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
