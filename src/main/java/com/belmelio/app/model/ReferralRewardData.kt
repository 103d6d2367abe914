/*
 * Describes one referral reward with fields mapped from JSON keys, and is Serializable so the
 * whole object can be passed on. title, subTitle, rewardCategory, status and token are non-null
 * and have no default, while the other string fields are nullable and default to empty.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReferralRewardData(
        val title:String,
        @SerializedName("sub_title")
        val subTitle:String,
        @SerializedName("reward_category")
        val rewardCategory:String,
        @SerializedName("sub_category")
        val rewardSubCategory: String? = "",
        @SerializedName("reward_value")
        val rewardValue: String? = "",
        val status:String,
        @SerializedName("earned_on")
        val earnedOn: String? = "",
        @SerializedName("start_date")
        val startDate: String? = "",
        @SerializedName("expire_date")
        val expireDate: String? = "",
        @SerializedName("reward_title_button")
        val rewardButtonTitle: String? = "",
        @SerializedName("reward_image_url")
        val rewardImgUrl: String? = "",
        val token:String,
        var isCardShown:Boolean = false
) : Serializable
