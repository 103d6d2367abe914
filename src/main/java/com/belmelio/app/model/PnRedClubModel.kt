/*
 * Gson-mapped red club purchase flag and duration, defaulting to false and zero when absent.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PnRedClubModel(
    @SerializedName("is_red_club_buy") var isRedClubBuy : Boolean? = false,
    @SerializedName("red_club_duration") var redClubDuration : Int? = 0
)
