package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.ReferralRewardsModel
import com.google.gson.Gson

/**
 * Observer of the scratch card's rewards request (FetchMyRewardsCall with the reward's token): the
 * decrypted list goes to the listener (onRewardsList), an empty list to onEmpty, and a failed
 * request's message to onMessage. Status codes are Resource2's: 90 data, 91 finished, 92 error.
 */
class RewardListObserver(
    private val listener: ReferralRewardsViewModel.ReferralRewardsListener,
    private val viewModel: ReferralRewardsViewModel
) : Observer<Resource2<Any?>> {
    override fun onChanged(value: Resource2<Any?>) {
        when (value.status) {
            90 -> {
                try {
                    val response = value.data as DataModelResponse?
                    val decrypted = AppUtil.decryptAndDecode(response?.data, viewModel.mPref.getTmpData())
                    val model = Gson().fromJson(decrypted, ReferralRewardsModel::class.java)
                    val rewards = model?.rewards
                    if (rewards.isNullOrEmpty()) listener.onEmpty() else listener.onRewardsList(ArrayList(rewards))
                } catch (e: Exception) {
                    if (viewModel.mPref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(viewModel), e)
                    }
                    listener.onMessage(null)
                }
            }
            92 -> listener.onMessage(value.message)
        }
    }
}
