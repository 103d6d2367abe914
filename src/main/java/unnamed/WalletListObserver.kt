package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentLinkedOptionResponse
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.google.gson.Gson

/**
 * The linked e-wallets of the payment settings screen (ProfilePaymentSettingsActivity, through
 * ActivityCallbackObserver): the progress shows while loading; the answer's encrypted data is a
 * PaymentLinkedOptionResponse whose accounts, with repeated category headers hidden, fill the
 * list, or the empty state shows when there are none or the request failed.
 */
class WalletListObserver(private val activity: ProfilePaymentSettingsActivity) : (Resource<DataModelResponse>?) -> Unit {
    override fun invoke(result: Resource<DataModelResponse>?) {
        when (result) {
            is Resource.Loading -> activity.binding.progress.setVisible(true)
            is Resource.Success -> {
                activity.binding.progress.setVisible(false)
                val json = AppUtil.decryptAndDecode(result.data.data, activity.preferences.getTmpData())
                val model = Gson().fromJson(json, PaymentLinkedOptionResponse::class.java)
                val accounts = ProfilePaymentSettingsActivity.hideDuplicateCategories(model?.linkedAccounts ?: emptyList())
                activity.setEmptyStateVisible(accounts.isEmpty())
                activity.binding.rcvPaymentOptions.adapter = PaymentOptionsAdapter(accounts.filterNotNull(), activity.preferences, activity)
            }
            is Resource.Error -> {
                activity.binding.progress.setVisible(false)
                activity.setEmptyStateVisible(true)
            }
            else -> {}
        }
    }
}
