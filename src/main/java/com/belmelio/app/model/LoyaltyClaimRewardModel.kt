/*
 * Claim-reward response with a success flag and a non-null list of ReferralRewardData; it is
 * Serializable.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ResponseDataHolder

data class LoyaltyClaimRewardModel(
        @SerializedName("success")
        val success:Boolean?=false,
        @SerializedName("rewards")
        val rewards:ArrayList<ReferralRewardData>

): Serializable, ResponseDataHolder<LoyaltyClaimRewardModel> {
    /**
     * Returns this instance, so callers get the model itself as the response data.
     */
    override fun retrieveResponseData(): LoyaltyClaimRewardModel {
        return this
    }
}
