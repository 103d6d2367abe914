/*
 * Wraps a single image string read by Gson from the "image" key.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PmImageModel(
        @SerializedName("image")
        var image: String? = ""
)
