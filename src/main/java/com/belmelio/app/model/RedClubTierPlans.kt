/*
 * Holds a Gson-mapped list of buy tiers and a nullable selection flag. plans is a var, so it can
 * be reassigned.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RedClubTierPlans (
    @SerializedName("plans")
    var plans:ArrayList<RedClubBuyTier> = arrayListOf<RedClubBuyTier>(),
    @SerializedName("selected")
    val selected: Boolean? = false,
)
