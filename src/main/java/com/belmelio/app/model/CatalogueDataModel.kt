package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The catalogue entry of a rate plan: the vendor that sells it.
 */
data class CatalogueDataModel(
    @SerializedName("vendor")
    val vendor: String? = null
) : Serializable
