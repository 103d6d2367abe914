/*
 * Holds one room-and-rate record decoded by Gson, where each @SerializedName string names the JSON
 * key that fills its property. Because the mapping goes by those strings, a property can be
 * renamed freely, but each annotation value, odd spellings such as "tarrif" and "room_pah"
 * included, must match the incoming key exactly or that property is left at its empty value. The
 * class only holds data and has no behaviour or shared state.
 */
package com.belmelio.app.model.help

import com.google.gson.annotations.SerializedName

/**
 * roomTypeDetails is the only parameter without a default, so any Kotlin call that builds this
 * class must pass it, even as null. The other parameters fall back to 0, "", false or null when
 * omitted. Amounts come in mixed forms: most discounts and tariffs are Int, while
 * promoDiscountPercentage, maxPromoDiscount and ratePlanBreakfastPrice are strings, so callers
 * must parse those before doing arithmetic. Seven properties are nullable and must be null-checked
 * before use: bfStatusFromPdp, promoDiscountPercentage, roomTypeDetails, couponCode,
 * bfCountFromPdp, couponExpireTime and maxPromoDiscount.
 */
data class RoomCallResponse(
        @SerializedName("room_left_count") val roomLeftCount: Int = 0,
        @SerializedName("guest_room_type_message") val guestRoomTypeMessage: String = "",
        @SerializedName("room_pah") val roomPah: Boolean = false,
        @SerializedName("bf_status_from_pdp") val bfStatusFromPdp: String? = null,
        @SerializedName("earn_redcash_amount") val earnRedcashAmount: Int = 0,
        @SerializedName("discount_amount") val discountAmount: Int = 0,
        @SerializedName("rate_plan_cal_value") val ratePlanCalValue: Int = 0,
        @SerializedName("room_code") val roomCode: String = "",
        @SerializedName("discount") val discount: Int = 0,
        @SerializedName("rate_plan_code") val ratePlanCode: String = "",
        @SerializedName("redcash_usage_message") val redcashUsageMessage: String = "",
        @SerializedName("redcash_points") val redcashPoints: Int = 0,
        @SerializedName("converted_redcash_points") val convertedRedcashPoints: Int = 0,
        @SerializedName("booking_engine_master_id") val bookingEngineMasterId: Int = 0,
        @SerializedName("price_rule_discount") val priceRuleDiscount: Int = 0,
        @SerializedName("guest_room_type") val guestRoomType: String = "",
        @SerializedName("promo_discount_percentage") val promoDiscountPercentage: String? = null,
        @SerializedName("pah") val pah: Boolean = false,
        @SerializedName("room_type_details") val roomTypeDetails: List<String>?,
        @SerializedName("non_refundable") val nonRefundable: Boolean = false,
        @SerializedName("rate_plan_breakfast_price") val ratePlanBreakfastPrice: String = "",
        @SerializedName("redcash_earned_message") val redcashEarnedMessage: String = "",
        @SerializedName("breakfast_count") val breakfastCount: Int = 0,
        @SerializedName("slashed_total_tarrif") val slashedTotalTarrif: Int = 0,
        @SerializedName("coupon_code") val couponCode: String? = null,
        @SerializedName("coupon_message") val couponMessage: String = "",
        @SerializedName("dr_discount") val drDiscount: Int = 0,
        @SerializedName("sale_room") val saleRoom: Boolean = false,
        @SerializedName("full_refundable") val fullRefundable: Boolean = false,
        @SerializedName("discount_type") val discountType: String = "",
        @SerializedName("total_tarrif") val totalTarrif: Int = 0,
        @SerializedName("bf_count_from_pdp") val bfCountFromPdp: String? = null,
        @SerializedName("room_name") val roomName: String = "",
        @SerializedName("converted_redcash_discount") val convertedRedcashDiscount: Int = 0,
        @SerializedName("promo_type") val promoType: String = "",
        @SerializedName("coupon_expire_time") val couponExpireTime: String? = null,
        @SerializedName("max_promo_discount") val maxPromoDiscount: String? = null,
        @SerializedName("guest_count") val guestCount: Int = 0,
        @SerializedName("rate_plan_cal_type") val ratePlanCalType: String = "",
        @SerializedName("desc") val desc: String = "",
        @SerializedName("room_cancellation_policies") val roomCancellationPolicies: String = "",
        @SerializedName("redcash_discount") val redcashDiscount: Int = 0
)
