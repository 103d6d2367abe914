package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The catalogue entry of a rate plan (its breakfast offer): the vendor that sells it, its image, name
 * and order cut-off time (RatePlanAdapter shows the breakfast row only when all four are set).
 */
data class CatalogueDataModel(
    @SerializedName("vendor")
    val vendor: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("cut_off_time")
    val cutOffTime: String? = null
) : Serializable
