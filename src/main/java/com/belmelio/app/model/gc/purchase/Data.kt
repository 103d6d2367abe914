package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One titled content entry with image URL, Serializable so it can pass through Java serialization.
 */
data class Data(
    @SerializedName("title")
    var title: String?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("image_url")
    var imageUrl: String?
) : Serializable
