package com.belmelio.app.model.proptagmodel

import com.google.gson.annotations.SerializedName

/** One property-feedback tag: sent back by id with whether the guest picked it. */
class PropertyTag {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("selected")
    var selected: Boolean = false
}
