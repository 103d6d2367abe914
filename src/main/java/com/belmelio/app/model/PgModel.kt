/*
 * Groups a list of payment categories, hotel detail, a timer, red club data, a recommended list of
 * payment methods and a gift card order, each read by Gson from its own JSON key. equals and
 * hashCode compare all six properties by delegating to the nested models' own methods, and
 * toString prints each nested object through its own toString.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PgModel(
        @SerializedName("payment_list")
        var mPgList: ArrayList<PgListModel> = arrayListOf(),
        @SerializedName("hotel_detail")
        var mHotelDetail: HdModel? = null,
        @SerializedName("timer")
        var mTimer: TimerModel? = null,
        @SerializedName("red_club")
        var redClub: PnRedClubModel? = null,
        @SerializedName("recommended_list")
        var mRcList: ArrayList<PmListModel>? = arrayListOf(),
        @SerializedName("gift_cards_order")
        var giftCardsOrder: GiftCardsOrder? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PgModel) return false

        if (mPgList != other.mPgList) return false
        // Nested models compare through their own equals.
        if (mHotelDetail != other.mHotelDetail) return false
        if (mTimer != other.mTimer) return false
        if (redClub != other.redClub) return false
        if (mRcList != other.mRcList) return false
        if (giftCardsOrder != other.giftCardsOrder) return false

        return true
    }

    override fun hashCode(): Int {
        // mPgList is non-null and defaults to an empty list, so it is hashed without the null
        // fallback the other properties use.
        var result = mPgList.hashCode()
        result = 31 * result + (mHotelDetail?.hashCode() ?: 0)
        result = 31 * result + (mTimer?.hashCode() ?: 0)
        result = 31 * result + (redClub?.hashCode() ?: 0)
        result = 31 * result + (mRcList?.hashCode() ?: 0)
        result = 31 * result + (giftCardsOrder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PgModel(mPgList=$mPgList, mHotelDetail=$mHotelDetail, mTimer=$mTimer, redClub=$redClub, mRcList=$mRcList, giftCardsOrder=$giftCardsOrder)"
    }
}
