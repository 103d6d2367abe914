/*
 * Gson-mapped image and title pair, nullable and Java-serializable.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BenefitX(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?
) : Serializable
