/*
 * A bank detail record read by Gson, with five numbered text slots, an edit flag and a token.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and has no default, so callers must check each one before use.
 */
data class BankDetail(
    @SerializedName("detail1") val detail1: String?,
    @SerializedName("detail2") val detail2: String?,
    @SerializedName("detail3") val detail3: String?,
    @SerializedName("detail4") val detail4: String?,
    @SerializedName("detail5") val detail5: String?,
    @SerializedName("edit_detail") val editDetail: Boolean?,
    @SerializedName("token") val token: String?
) : Serializable
