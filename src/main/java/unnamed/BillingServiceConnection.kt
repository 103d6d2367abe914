package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Implementation for the ServiceConnection to the Google Play billing service.
 */
class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = AppContextHolder.get()
        var billingService: Any? = null
        // Skipped while the helper is flagged as crashing; failures are reported instead of thrown
        if (!CrashGuard.isCrashing(BillingHelper::class.java)) {
            try {
                // Turns the bound binder into the billing interface through the Stub's
                // asInterface.
                billingService = BillingHelper.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.onThrowable(BillingHelper::class.java, e)
            }
        }
        // Assigned even when skipped or failed, so the cache then holds null.
        PurchaseHistoryCache.billingService = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
