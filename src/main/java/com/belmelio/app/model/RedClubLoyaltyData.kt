/*
 * Describes a user's loyalty club state as parsed from a JSON payload: tier details and images,
 * point balances, stay and saving figures, membership status and expiry, benefits and next-tier
 * data. Gson fills each annotated field from the key named in its @SerializedName.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so absent keys keep those defaults: null for most, an
 * empty list for loyaltySlider, 0 for ctPointBalance and a fresh NextTier for nextTier. Only
 * ctPointBalance and tierBenefits are val; the rest can be reassigned after parsing.
 */
data class RedClubLoyaltyData(
        @SerializedName("loyalty_slider") var loyaltySlider: ArrayList<String> = arrayListOf(),
        @SerializedName("home_page_banner") var homePageBanner: String? = null,
        @SerializedName("profile_page_header") var profilePageHeader: String? = null,
        @SerializedName("tier_icon") var tierIcon: String? = null,
        @SerializedName("profile_circle_icon") var profileCircleIcon: String? = null,
        @SerializedName("tier_name") var tierName: String? = null,
        @SerializedName("tier_color") var tierColor: String? = null,
        @SerializedName("tier") var tier: String? = null,
        @SerializedName("point_balance") var pointBalance: String? = null,
        @SerializedName("ct_point_balance") val ctPointBalance: Int = 0,
        @SerializedName("coin_icon") var coinIcon: String? = null,
        @SerializedName("room_night") var roomNight: Int? = null,
        @SerializedName("club_saving") var clubSaving: String? = null,
        @SerializedName("currency_symbol") var currencySymbol: String? = null,
        @SerializedName("show_animation") var showAnimation: Boolean? = null,
        @SerializedName("loyalty_purchased") var loyaltyPurchased: Boolean? = null,
        @SerializedName("next_tier") var nextTier: NextTier? = NextTier(),
        @SerializedName("user_club_membership_status") var userClubMembershipStatus: String? = null,
        @SerializedName("user_club_membership_id") var userClubMembershipId: String? = null,
        @SerializedName("red_club_expiry_date") var redClubExpiryDate: String? = null,
        @SerializedName("benefits") val tierBenefits: List<TierBenefit>? = null,

        // not mapped from JSON
        var homePageBannerUrl: String? = null
)
