package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One step of the way to an apartment's meeting point (ApartmentModel.apartmentSteps): its title,
 * description and photos, as the meeting-point sheet lists them and the photo carousel pages them.
 */
data class ApartmentSteps(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("images")
    val images: List<String>? = null
) : Serializable
