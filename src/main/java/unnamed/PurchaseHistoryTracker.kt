/*
 * Connects purchase tracking to the billing library and passes gathered purchase data to
 * PurchaseEventLogger. initialize stops when the Purchase class is absent, gets or creates the
 * shared BillingConnection under a lock, and then, if the service is connected, either queues a
 * history query or queries current purchases. clearCache logs the stored purchase details with the
 * SKU details and empties the purchase map. Both methods route any Throwable to CrashShieldHandler
 * and do nothing while they are flagged as crashing.
 */
package unnamed

import android.content.Context

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
object PurchaseHistoryTracker {

    @JvmStatic
    fun initialize(context: Context) {
        if (CrashShieldHandler.isObjectCrashing(PurchaseHistoryTracker::class.java)) return
        try {
            // Without the billing library on the classpath there is nothing to track.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") ==
                null
            ) {
                return
            }
            // the shared billing connection is created on first use
            val instance = synchronized(BillingConnection.Companion) {
                // The lock on the companion ties this check to the create below, so two initialize
                // calls cannot both create a connection.
                val initialized = if (!CrashShieldHandler.isObjectCrashing(BillingConnection::class.java)) {
                    try {
                        BillingConnection.initialized
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, BillingConnection::class.java)
                        null
                    }
                } else {
                    null
                }
                if (initialized!!.get()) {
                    BillingConnection.getInstance()
                } else {
                    BillingConnection.createInstance(context)
                    var initializedFlag = null as java.util.concurrent.atomic.AtomicBoolean?
                    if (!CrashShieldHandler.isObjectCrashing(BillingConnection::class.java)) {
                        try {
                            initializedFlag = BillingConnection.initialized
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, BillingConnection::class.java)
                        }
                    }
                    // The flag is set only after createInstance returns, so a throw there leaves
                    // it false and a later call retries.
                    initializedFlag!!.set(true)
                    BillingConnection.getInstance()
                }
            } ?: return
            if (BillingConnection.serviceConnected().get()) {
                if (PurchaseEventLogger.shouldQueryHistory()) {
                    val queryHistoryRunnable = InitRunnable(1)
                    if (!CrashShieldHandler.isObjectCrashing(instance)) {
                        try {
                            instance.executeWhenConnected(DispatchRunnable7(4, instance, queryHistoryRunnable))
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, instance)
                        }
                    }
                } else {
                    instance.queryPurchases(PurchaseLoggingTask())
                }
            }
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, PurchaseHistoryTracker::class.java)
        }
    }

    fun clearCache() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            // Null is passed on when the connection class is flagged or throws.
            val skuDetails = if (!CrashShieldHandler.isObjectCrashing(BillingConnection::class.java)) {
                try {
                    BillingConnection.skuDetailsMap
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, BillingConnection::class.java)
                    null
                }
            } else {
                null
            }
            PurchaseEventLogger.logPurchases(
                BillingConnection.purchaseDetailsMap(),
                skuDetails
            )
            // Emptied after logging so the same purchases are not logged again.
            BillingConnection.purchaseDetailsMap().clear()
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }
}
