/*
 * Holds a page of referral rewards, a load_more flag and a mutable unclaimed count.
 */
package com.belmelio.app.model

import java.io.Serializable
import java.util.ArrayList

import unnamed.ResponseDataHolder

data class ReferralRewardsModel(
        val rewards:ArrayList<ReferralRewardData>,
        val load_more:Boolean,
        var unclaimed_count:Int
):Serializable, ResponseDataHolder<ReferralRewardsModel> {
    /**
     * Returns this same instance as the response data.
     */
    override fun retrieveResponseData(): ReferralRewardsModel {
        return this
    }

}
