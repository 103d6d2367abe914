/*
 * Gson fills this title, icon and BenefitX list from the named JSON keys, and any absent key stays
 * null.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TopBenefits(
    @SerializedName("benefits")
    val benefits: List<BenefitX>?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?
) : Serializable
