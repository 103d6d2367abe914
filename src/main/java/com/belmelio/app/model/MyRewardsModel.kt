/*
 * Carries one page of rewards and a flag saying whether more can be loaded, and can be serialized
 * whole.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ResponseDataHolder

data class MyRewardsModel(
    @SerializedName("rewards")
    val rewardList: ArrayList<RewardDataItem>,
    @SerializedName("load_more")
    val loadMore: Boolean
) : ResponseDataHolder<MyRewardsModel>, Serializable{
    /**
     * Returns itself, so the parsed object is the response data.
     */
    override fun retrieveResponseData(): MyRewardsModel {
        return this
    }

}
