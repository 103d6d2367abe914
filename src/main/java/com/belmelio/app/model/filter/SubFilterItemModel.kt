/*
 * Holds one filter option parsed by Gson, each annotated field read from its snake_case JSON key;
 * an explicit JSON null still gives null, so every field is nullable.
 */
package com.belmelio.app.model.filter

import com.google.gson.annotations.SerializedName

/**
 * isSelected, parentKey and filterType have no annotation, so Gson matches them by property name;
 * the first two are var so they can be set after parsing.
 */
data class SubFilterItemModel(

    @SerializedName("display_key")
    val displayLbl: String? = "",

    @SerializedName("value")
    val value: String? = "",

    @SerializedName("place_holder")
    val placeHolder: String? = "",

    @SerializedName("is_popular")
    val isPopular: Boolean? = false,

    @SerializedName("image_positive")
    val imagePositive: String? = "",

    @SerializedName("image_negative")
    val imageNegative: String? = "",

    @SerializedName("icon_link")
    val iconLink: String? = "",

    @SerializedName("subtitle")
    val subTitle: String? = "",

    @SerializedName("longstay")
    val isLongStay: Boolean? = false,

    var isSelected: Boolean? = false,
    var parentKey : String? = "",
    val filterType: Int? = -1

) {

}
