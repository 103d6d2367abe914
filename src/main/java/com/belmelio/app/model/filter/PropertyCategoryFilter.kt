/*
 * Describes one property category read through Gson, with each field bound to the snake_case JSON
 * key in its annotation.
 */
package com.belmelio.app.model.filter

import com.google.gson.annotations.SerializedName

data class PropertyCategoryFilter(
    @SerializedName("code_name")
    val codeName: String? = "",
    @SerializedName("display_name")
    val displayName: String? = "",
    @SerializedName("image_positive")
    val imagePositive: String? = null,
    @SerializedName("longstay")
    val isLongStay: Boolean? = false
)
