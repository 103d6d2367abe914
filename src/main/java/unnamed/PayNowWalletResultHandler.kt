/*
 * Reacts to each state of the wallet-balance request on the pay-now screen. Loading is ignored;
 * success converts the response into a WalletBalance and publishes it with the flag that shows the
 * wallet section; error only ends the loading state. Both finished states clear
 * loadingWalletDetail and dismiss the dialog, so the screen does not stay in its loading state.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.WalletBalance
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.util.excp.PaymentException

import kotlin.Unit

class PayNowWalletResultHandler(val activity: BookingPayNowActivity) :
    Function1<Resource<*>?, Unit> {

    override fun invoke(cf: Resource<*>?) {
        val rs = cf ?: return
        when (rs) {
            is Resource.Loading -> {
            }
            is Resource.Success<*> -> {
                try {
                    // A failed cast or conversion lands in the catch, so the wallet section stays
                    // hidden and the failure is logged as a PaymentException only if crash
                    // reporting is on.
                    val walletResponse: DataModelResponse = rs.data as DataModelResponse
                    val walletBalance: WalletBalance =
                        GsonUtils.fromJson(activity, walletResponse, WalletBalance::class.java) as WalletBalance
                    activity.sharedViewModel().walletBalanceLiveData.value = walletBalance
                    activity.sharedViewModel().showWalletSectionLiveData.value = true
                } catch (e: Exception) {
                    val appPreferences = activity.preferences
                    if (appPreferences != null) {
                        if (appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(AppUtil.classTag(activity),
                                PaymentException(e.message ?: ""))
                        }
                    }
                } finally {
                    activity.loadingWalletDetail = false
                    activity.loadingDialog2?.dismiss()
                }
            }
            is Resource.Error -> {
                activity.loadingWalletDetail = false
                activity.loadingDialog2?.dismiss()
            }
            else -> {}
        }
    }
}
