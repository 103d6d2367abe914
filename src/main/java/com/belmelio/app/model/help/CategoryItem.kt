package com.belmelio.app.model.help

import android.database.Cursor
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ResponseDataHolder

@Parcelize
data class CategoryItem(
        var icon_image :String?="",
        var value : String="",
        var key  : String="",
        var extra_help_key:String=""
):ResponseDataHolder<CategoryItem>,Parcelable{
    /**
     * Maps one cursor row; extra_help_key is not read and stays empty.
     */
    constructor(cursor: Cursor):this(){
        key=cursor.getString(cursor.getColumnIndex("cn_key"))
        value=cursor.getString(cursor.getColumnIndex("cn_label_name"))
        // Only the icon falls back to empty; a null key or label fails.
        icon_image=cursor.getString(cursor.getColumnIndex("cn_icon"))?:""
    }
    override fun retrieveResponseData(): CategoryItem {
        return this
    }
}
