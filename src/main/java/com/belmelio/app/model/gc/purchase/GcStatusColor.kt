/*
 * Serializable status colours for text, background and border, held as strings, each defaulting to
 * null when its key is absent.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GcStatusColor(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("border")
    val border: String? = null
) : Serializable
