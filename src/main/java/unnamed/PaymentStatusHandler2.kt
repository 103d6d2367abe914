/*
 * Handles payment status results. Error dismisses the loading dialog and Loading shows it with the
 * shared view model's message. Success dismisses the dialog, decrypts the response body with the
 * stored temporary data, parses it into a PaymentStatusModel and runs a PaymentStatusAction on the
 * IO dispatcher. If decryption, parsing or dispatch throws, the handler logs the exception instead
 * of passing it on.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

class PaymentStatusHandler2(
    private val activity: PrePaymentBaseActivity
) : (Resource<*>) -> Unit {

    override operator fun invoke(state: Resource<*>) {
        when (state) {
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
            }
            Resource.Loading -> activity.apply {
                PrePaymentBaseActivity.showLoadingDialog(
                    this,
                    pnSharedViewModel.loadingMessage)
            }
            is Resource.Success -> activity.apply {
                activity.loadingDialog?.dismiss()
                val preferences: AppPreferences = pnSharedViewModel.prefs
                (state.data as DataModelResponse?)?.let { response ->
                    try {
                        val gSon = GsonBuilder().create()
                        val body = response.data
                        val tmpData = preferences.getTmpData()
                        val decrypted = AppUtil.decryptAndDecode(body, tmpData)
                        val jsonToObj = gSon.fromJson(decrypted, PaymentStatusModel::class.java)

                        // A missing error message is passed to the action as an empty string.
                        val code = jsonToObj.mErrorMessage ?: ""
                        pnSharedViewModel.doOnIO(
                            PaymentStatusAction(
                            pnSharedViewModel,
                            code
                        ))
                    } catch (e: Exception) {
                        // The message is read once and reused for the wrapped exception below.
                        val errorMessage = e.message
                        // The first report sends the original exception along with a description
                        // of the shared view model.
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(e, MiscUtils.describeModel(pnSharedViewModel))
                        }
                        // The same flag guards a second report, which wraps only the message in a
                        // PaymentException and passes the arguments in a different order.
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                MiscUtils.describeModel(pnSharedViewModel),
                                PaymentException(errorMessage ?: "")
                            )
                        }
                        val propertyCodeWithId = pnSharedViewModel.airbrakeKey
                        // This report does not depend on the logging flag. It runs only when
                        // airbrakeKey equals "true", ignoring case.
                        if(propertyCodeWithId.equals("true", true)){
                            ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
                        }
                    }
                }
            }
        }
    }
}
