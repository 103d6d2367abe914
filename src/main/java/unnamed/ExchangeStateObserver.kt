package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity

/**
 * The unlink request of the e-wallet detail screen (EWalletOptionDetailActivity, the exchange
 * view model's unlink state, through ChangeObserver): the loading dialog while it runs; on success
 * the loading dialog goes and DispatchRunnable2's wallet case shows the "unlinked" status, whose
 * dismissal closes the screen; on failure the loading dialog goes and the generic error shows.
 */
class ExchangeStateObserver(private val activity: EWalletOptionDetailActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (value as Resource<DataModelResponse>?) {
            is Resource.Loading -> activity.showDialog("loading", "")
            is Resource.Success -> {
                closeLoading()
                activity.runOnUiThread(DispatchRunnable2(activity, 17))
            }
            is Resource.Error -> {
                closeLoading()
                activity.showGenericError()
            }
            else -> {}
        }
    }

    private fun closeLoading() {
        activity.fullScreenDialog?.dismiss()
        activity.fullScreenDialog = null
    }
}
