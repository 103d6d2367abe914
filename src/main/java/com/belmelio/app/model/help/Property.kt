/*
 * Pairs a nullable site slug with a nullable image URL and makes the pair Parcelable. Both strings
 * are written and read in the same order: slug first, then image.
 */
package com.belmelio.app.model.help

import android.os.Parcel
import android.os.Parcelable

data class Property(val site_slug: String?, val image_url: String?):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Property> = Property.Creator()
    }

    class Creator : Parcelable.Creator<Property> {
        override fun createFromParcel(source: Parcel): Property {
            // No null assertions here, so a null written for either field comes back as null.
            return Property(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<Property?> {
            return arrayOfNulls<Property>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(site_slug)
        dest.writeString(image_url)
    }
}
