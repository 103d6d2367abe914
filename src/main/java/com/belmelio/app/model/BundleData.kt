/*
 * Text for a bundle, three fields read by Gson under snake_case keys, made Serializable so it can
 * be written out whole.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BundleData(
        val title: String?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("price_sub_title")
        val priceSubTitle: String?,
        @SerializedName("description")
        val description: String?

):Serializable
