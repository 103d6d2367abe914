package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One step of an apartment's way to its meeting point (ApartmentModel.apartmentSteps): a title, a
 * description and its photos (the carousel shows images[1], the large one; the meeting-point list
 * the first). Handed to HotelPhotoCarousalActivity as "extra_meeting_point_images".
 */
class ApartmentSteps : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("images")
    var images: ArrayList<Any?>? = null
}
