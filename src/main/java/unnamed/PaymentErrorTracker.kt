package unnamed

import android.content.Context

/** Reports a payment flow's failure as a non-fatal error. */
class PaymentErrorTracker {
    fun track(context: Context?, e: Exception) {
        ErrorLogger2.logException(e, "PaymentFlow")
    }
}
