/*
 * Holds the strings from the android_res JSON array, in their listed order.
 */
package com.belmelio.app.model.addarrivalplanmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PropertyImages(
    @SerializedName("android_res")
    val androidRes: List<String>
): Serializable
