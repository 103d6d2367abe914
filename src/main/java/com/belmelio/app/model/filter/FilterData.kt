package com.belmelio.app.model.filter

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    var value: String? = "",
    var valueList: ArrayList<String>? = ArrayList()
) : Parcelable {

    // Copy that does not share the value list with this instance
    fun clone2(): FilterData {
        // Throws if valueList is null; the new list holds the same string references.
        return FilterData(value, ArrayList(valueList!!))
    }

    // Parcelable members that @Parcelize generates (the plugin does not run in this build).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeStringList(valueList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            return FilterData(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
