/*
 * Describes one gift card template with its ID, title, slug, message, image URL and maximum count,
 * each a nullable String read from the JSON key named in SerializedName.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so every field must be passed when constructing an instance in
 * Kotlin.
 */
data class TemplatesData(
    @SerializedName("id")
    var id : String?,
    @SerializedName("title")
    var title:String?,
    @SerializedName("slug")
    var slug:String?,
    @SerializedName("max_count")
    var max_count:String?,
    @SerializedName("message")
    var message:String?,
    @SerializedName("image_url")
    var imageUrl:String?
):Serializable
