package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * Implementation for the ServiceConnection to the Google Play billing service.
 */
class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = AppContextHolder.get()
        var billingService: Any? = null
        // Skipped while the helper is flagged as crashing; failures are reported instead of thrown
        if (!CrashShieldHandler.isObjectCrashing(BillingHelper::class.java)) {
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
                CrashShieldHandler.handleThrowable(e, BillingHelper::class.java)
            }
        }
        // Assigned even when skipped or failed, so the cache then holds null.
        PurchaseHistoryCache.billingService = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
