package com.belmelio.app.model.filter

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
}
