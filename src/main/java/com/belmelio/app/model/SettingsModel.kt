/*
 * Carries one optional settings string, read by Gson from key eventk.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class SettingsModel(
    @SerializedName("eventk")
    val personalizationApiEventKey: String? = null
)
