/*
 * Gson maps the JSON keys priority, name and help_text onto importance, name and mHelpTextList,
 * and importance defaults to -1.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PMethodChildModel(
        @SerializedName("priority")
        var importance: Int = -1,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("help_text")
        var mHelpTextList: ArrayList<String>? = ArrayList()
)
