/*
 * Gson-mapped label and value pair, both strings, nullable and Java-serializable.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BoosterGraph(
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?
) : Serializable
