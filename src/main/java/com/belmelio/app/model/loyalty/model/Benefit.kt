/*
 * Holds one loyalty benefit entry that Gson parses from JSON; every field is nullable and the
 * class is Java-serializable.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Benefit(
    @SerializedName("highlight")
    val highlight: Boolean?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?
) : Serializable
