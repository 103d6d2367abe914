/*
 * Maps the "image" and "title" keys to nullable strings, both defaulting to null.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class TierBenefit(

    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null
)
