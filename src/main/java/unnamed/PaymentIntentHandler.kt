package unnamed

import android.content.Intent

/**
 * Reads the payment answer that a wallet or bank app hands back to the payment page
 * (PrePaymentBaseActivity.processIntent): the "data" or "payment_response" extra, or the "response"
 * query parameter of the return link. The callback gets it, or null when the intent has none.
 */
class PaymentIntentHandler {
    fun handleIntent(intent: Intent, onResponse: (String?) -> Unit) {
        val response = intent.getStringExtra("data")
            ?: intent.getStringExtra("payment_response")
            ?: intent.data?.getQueryParameter("response")
        onResponse(response)
    }
}
