/*
 * Carries one help category's icon, label, key and extra help key, either filled from a database
 * cursor row or passed between components as a Parcelable.
 */
package com.belmelio.app.model.help

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import unnamed.ResponseDataHolder

data class CategoryItem(
        var icon_image :String?="",
        var value : String="",
        var key  : String="",
        var extra_help_key:String=""
):ResponseDataHolder<CategoryItem>,Parcelable{
    /**
     * Fills only key, label and icon from the row, so extra_help_key keeps its empty default.
     */
    constructor(cursor: Cursor):this(){
        key=cursor.getString(cursor.getColumnIndex("cn_key"))
        value=cursor.getString(cursor.getColumnIndex("cn_label_name"))
        // A null icon column becomes an empty string.
        icon_image=cursor.getString(cursor.getColumnIndex("cn_icon"))?:""
    }
    override fun retrieveResponseData(): CategoryItem {
        return this
    }

    override fun describeContents(): Int = 0

    // Written in constructor order, as the Parcel constructor reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon_image)
        parcel.writeString(value)
        parcel.writeString(key)
        parcel.writeString(extra_help_key)
    }

    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        /**
         * Reads the fields in the order they were written, and the non-null assertions throw if a
         * null arrives for the last three.
         */
        override fun createFromParcel(parcel: Parcel): CategoryItem =
            CategoryItem(parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
    }
}
