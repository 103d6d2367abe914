package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One facility of an apartment stay, as the facility sheet lists it: title, description, photos.
 */
data class ApartmentFacility(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("images")
    val images: List<String> = emptyList()
) : Serializable
