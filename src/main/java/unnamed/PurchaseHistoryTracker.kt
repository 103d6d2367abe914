package unnamed

import android.content.Context

object PurchaseHistoryTracker {

    /**
     * Returns quietly when disabled or when the billing library's Purchase class is absent. Every
     * later throwable is reported and never rethrown.
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (ErrorReporter.isDisabled(PurchaseHistoryTracker::class.java)) return
        try {
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") ==
                null
            ) {
                return
            }
            // the shared billing connection is created on first use
            val instance = synchronized(BillingConnection.Companion) {
                val initialized = if (!ErrorReporter.isDisabled(BillingConnection::class.java)) {
                    try {
                        BillingConnection.initialized
                    } catch (th: Throwable) {
                        ErrorReporter.report(BillingConnection::class.java, th)
                        null
                    }
                } else {
                    null
                }
                // If the flag could not be read it is null, and !! throws here. The outer catch
                // reports that.
                if (initialized!!.get()) {
                    BillingConnection.getInstance()
                } else {
                    // Creating the instance and setting the flag happen inside one lock, so
                    // concurrent callers create it once.
                    BillingConnection.createInstance(context)
                    var initializedFlag = null as java.util.concurrent.atomic.AtomicBoolean?
                    if (!ErrorReporter.isDisabled(BillingConnection::class.java)) {
                        try {
                            initializedFlag = BillingConnection.initialized
                        } catch (th: Throwable) {
                            ErrorReporter.report(BillingConnection::class.java, th)
                        }
                    }
                    initializedFlag!!.set(true)
                    BillingConnection.getInstance()
                }
            } ?: return
            // Only a connected service is queried. shouldQueryHistory picks between the queued
            // runnable and queryPurchases.
            if (BillingConnection.serviceConnected().get()) {
                if (PurchaseEventLogger.shouldQueryHistory()) {
                    val queryHistoryRunnable = InitRunnable(1)
                    if (!ErrorReporter.isDisabled(instance)) {
                        try {
                            instance.executeWhenConnected(DispatchRunnable(4, instance, queryHistoryRunnable))
                        } catch (th: Throwable) {
                            ErrorReporter.report(instance, th)
                        }
                    }
                } else {
                    instance.queryPurchases(PurchaseLoggingTask())
                }
            }
        } catch (th2: Throwable) {
            ErrorReporter.report(PurchaseHistoryTracker::class.java, th2)
        }
    }

    fun clearCache() {
        if (ErrorReporter.isDisabled(this)) return
        try {
            val skuDetails = if (!ErrorReporter.isDisabled(BillingConnection::class.java)) {
                try {
                    BillingConnection.skuDetailsMap
                } catch (th: Throwable) {
                    ErrorReporter.report(BillingConnection::class.java, th)
                    null
                }
            } else {
                null
            }
            // Logging happens before the clear. If logging throws, the map keeps its entries and
            // the error is reported.
            PurchaseEventLogger.logPurchases(
                BillingConnection.purchaseDetailsMap(),
                skuDetails
            )
            BillingConnection.purchaseDetailsMap().clear()
        } catch (th: Throwable) {
            ErrorReporter.report(this, th)
        }
    }
}
