/*
 * Holds one room-upgrade offer parsed from JSON, with each property bound to a snake_case key by
 * its SerializedName annotation. It pairs the current room's type, price, code and image with the
 * upgraded room's, along with cost, price gap and currency symbol.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The vals stay fixed once built, while the trailing vars (upgrade id, free flags, free source and
 * membership id) can be reassigned after parsing; their defaults apply only when Kotlin code omits
 * them.
 */
data class UpgradeRoomData(
    @SerializedName("upgrade_cost")
    val upgradeCost: Double,
    @SerializedName("upgraded_room_code")
    val upgradedRoomCode: String,
    @SerializedName("upgraded_room_type")
    val upgradedRoomType: String,
    @SerializedName("discount")
    val upgradeDis: String,
    @SerializedName("upgraded_room_price")
    val upgradedRoomPrice: Double,
    @SerializedName("actual_upgraded_room_price")
    val actualUpgradedRoomPrice: Double,
    @SerializedName("magic_word")
    val magicWord: String,
    @SerializedName("price_gap")
    val priceGap: Double,
    @SerializedName("upgrade_room_image_url")
    val upgradeRoomImageUrl: String,
    @SerializedName("current_room_type")
    val currentRoomType: String,
    @SerializedName("current_room_price")
    val currentRoomPrice: Double,
    @SerializedName("current_room_image_url")
    val currentRoomImageUrl: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("current_room_code")
    val currentRoomCode: String,
    @SerializedName("rate_plan_code")
    val ratePlanCode: String,

    @SerializedName("room_upgrade_id")
    var mRoomUpgradeId: String?,

    @SerializedName("is_free")
    var upgradeRoomFree: Boolean? = false,

    @SerializedName("free_source")
    var freeSource: String? = "",

    @SerializedName("is_free_with_rc")
    var upgradeRoomFreeWithRc: Boolean = false,

    @SerializedName("user_club_membership_id")
    var userClubMembershipId: String? = null
) : Serializable
