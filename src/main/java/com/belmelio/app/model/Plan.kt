/*
 * Holds one membership plan, read from JSON by Gson and made Serializable so it can be passed
 * whole between components. Most fields keep their snake_case JSON keys as property names, while
 * the bundle and free add-on fields map keys to camelCase through @SerializedName.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because selectedPlan is declared in the class body, the generated equals, hashCode, toString and
 * copy leave it out, so plans differing only in selection compare equal; a stored 0 or -1 reads as
 * recommended_plan, e.g. -1 with recommended_plan 3 gives 3.
 */
data class Plan(
        val best_deal: Boolean,
        val booking_count_from: String?,
        val booking_count_to: String?,
        val club_type: String?,
        val currency: String?,
        val currency_symbol: String?,
        val description: List<String>,
        val detailed_benefits: List<DetailedBenefitX>,
        val discount_type: String?,
        val discount_value: String?,
        val display_plan: Boolean,
        val expiry_days: Int,
        val free_birthday: Boolean,
        val hours_from: String?,
        val hours_to: String?,
        val icon_keys: String?,
        val id: String?,
        val image: String?,
        val max_amount: Double,
        val name: String?,
        val order: String?,
        val price: Double,
        val promo_code: String?,
        val purchase_discount: Double,
        val redcash_multiplier: Double,
        val status: Boolean,
        val tab_name: String?,
        val user_club_membership_id: String?,
        val recommended_plan: Int,
        val discounted_amount: String?,
        @SerializedName("free_site_add_on_id") val freeSiteAddOnId: String?,
        
        @SerializedName("bundle_type") val bundleType: String?,
        @SerializedName("bundle_value") val bundleValue: Double?,
        @SerializedName("bundle_data") val bundleData: BundleData?
) : Serializable {

        // Falls back to the recommended plan until a positive selection is set
        var selectedPlan: Int = -1
                get() = if (field > 0) field else recommended_plan
}
