/*
 * Holds an exclusive deal's price breakup as read by Gson from the JSON keys in each
 * SerializedName. It implements Serializable, and as a ResponseDataHolder it hands back itself.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import com.belmelio.app.addons.model.AddOn
import unnamed.ResponseDataHolder
import java.io.Serializable

/**
 * Only currentDiscount, currencySymbol and currency lack defaults, so any direct construction must
 * pass them. addOns is the sole var and can be reassigned after parsing.
 */
data class ExclusiveDealPriceBreakupResponse(
        @SerializedName("add_ons")
        var addOns: ArrayList<AddOn>? = null,

        @SerializedName("discount_types")
        val discountTypes: ArrayList<DiscountDetail>? = null,

        @SerializedName("display_net_amount")
        val displayNetAmount: Double? = null,

        @SerializedName("gross_amount")
        val grossAmount: Double? = null,

        @SerializedName("last_payable_amount")
        val lastPayableAmount: Double? = null,

        @SerializedName("current_discount")
        val currentDiscount: Double,

        @SerializedName("currency_symbol")
        val currencySymbol: String,

        @SerializedName("currency")
        val currency: String,

        @SerializedName("no_of_night")
        val noOfNight: Int? = null,

        @SerializedName("no_of_room")
        val noOfRoom: Int? = null,

        @SerializedName("promo_code")
        val promoCode: String? = null,

        @SerializedName("ucm_purchase_amount")
        val ucmPurchaseAmount: Double? = null

) : Serializable, ResponseDataHolder<ExclusiveDealPriceBreakupResponse> {
    /**
     * Returns this same instance, so reassigning addOns through the result changes this object
     * too.
     */
    override fun retrieveResponseData(): ExclusiveDealPriceBreakupResponse {
        return this
    }
}
