/*
 * Turns an OVO error model into a payment status update request on the activity's exchange view
 * model, but only when the error carries an invoice id.
 */
package unnamed

import com.belmelio.app.model.OvoErrorModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import org.json.JSONObject

class OvoErrorHandler(
    private val activity: PrePaymentBaseActivity
) : (OvoErrorModel?) -> Unit {

    override operator fun invoke(ovoError: OvoErrorModel?) {
        activity.mExchangeViewModel

        val errorCode = ovoError?.responseCode ?: ""
        val status = ovoError?.ovoRespString ?: ""
        var remoteOrderId = ovoError?.ovoInvoice ?: ""

        // For example, a response code, an empty status string and an invoice id give a map with
        // only response_code and merchantInvoice.
        val updateStatusParams = if (remoteOrderId.isNotEmpty()) {
            val p = hashMapOf<String, Any>("response_code" to errorCode)
            if(status.isNotEmpty()){
                // JSONObject throws when status is not valid JSON, and nothing here catches that.
                val json = JSONObject(status)
                p["pg_response"] = json
            }
            p["merchantInvoice"] = remoteOrderId
            p
        } else null

        // The map is null when the invoice is empty; otherwise it always holds at least two keys,
        // so this reduces to a non-null check.
        if (updateStatusParams?.isNotEmpty() == true) {
            activity.mExchangeViewModel.setStateEvent(
                exchangeIntent = ExchangeKeys.UpdatePaymentStatus,
                paramMap = updateStatusParams
            )
        }
    }
}
