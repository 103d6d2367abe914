/*
 * Holds optional query values, each defaulting to an empty string or zero rather than null.
 */
package com.belmelio.app.model

data class PnApiQueryData(
        val salt: String? = "",
        val userClubMembershipId: String? = "",
        val userBookingSubscriptionId: String? = "",
        val source: String? = "",
        val userLoyaltyId: String? = "",
        val promoCode: String? = "",
        val gcOrderID: Long? = 0
)
