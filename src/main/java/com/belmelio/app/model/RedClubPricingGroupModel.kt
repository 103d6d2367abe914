/*
 * Holds the pricing group fields that Gson maps from JSON. Each string field has a default, while
 * guestAbExperiments has none and may be null.
 */
package com.belmelio.app.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RedClubPricingGroupModel (
    @SerializedName("redclub_group")
    val redClubGroup: String = "",

    @SerializedName("listing_group")
    val listingGroup: String = "",

    @SerializedName("red_club_pricing_factor")
    val redClubPricingFactor: String="0",
    

    @SerializedName("guest_ab_experiments")
    val guestAbExperiments:JsonObject?


);
