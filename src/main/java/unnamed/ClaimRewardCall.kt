package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * Was missing (ClaimRewardViewModel.claimReward): the claim-reward POST (/api/v16/claim_reward) with the
 * encrypted `data` body, for AppUtilities.launchWithResult.
 */
class ClaimRewardCall(val body: DataModelResponse) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.postClaimReward(this.body))
    }
}
