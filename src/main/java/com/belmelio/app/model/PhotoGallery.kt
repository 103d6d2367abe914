/*
 * Models one photo gallery entry for Gson: annotated fields bind to the snake_case JSON keys, and
 * unannotated fields map under their own Kotlin names.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson uses, leaving
 * photoId at 0 when the JSON omits photo_id.
 */
data class PhotoGallery(
    var mIsHeader: Boolean = false,
    var mIsBottomBalnkView: Boolean = false,
    @SerializedName("thumb")
    var mThumb: String? = null,
    @SerializedName("image")
    var mImage: String? = null,
    @SerializedName("original_image")
    var originalImage: String? = null,
    @SerializedName("photo_id")
    var photoId: Long? = 0,
    var mTagName: String? = null,
    var gridSize: Int = 0,
    var headerText: String = ""
) : Serializable
