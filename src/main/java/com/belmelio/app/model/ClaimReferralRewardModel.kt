/*
 * Reward claim details read from JSON by Gson, which also satisfy ResponseDataHolder so code
 * handling responses can take the typed payload out; the object is its own payload.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ResponseDataHolder

data class ClaimReferralRewardModel(
        val token: String? = "",
        val title: String? = "",
        @SerializedName("sub_title")
        val subTitle: String,
        @SerializedName("reward_value")
        val rewardValue: String? = "",
        @SerializedName("reward_category")
        val rewardCategory: String? = "",
        @SerializedName("image_url")
        val rewardIcon: String? = ""
):Serializable, ResponseDataHolder<ClaimReferralRewardModel> {
    /**
     * Returns this very instance rather than a copy.
     */
    override fun retrieveResponseData(): ClaimReferralRewardModel {
        return this
    }
}
