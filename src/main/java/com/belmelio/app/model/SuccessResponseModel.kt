/*
 * Holds a nullable success flag read from the "success" key, defaulting to false.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class SuccessResponseModel(
    @SerializedName("success")
    val success: Boolean? = false
)
