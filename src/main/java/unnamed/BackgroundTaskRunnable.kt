/*
 * Runs one of two background jobs picked by kind, guarding each with CrashShieldHandler so
 * throwables are reported to it instead of escaping run. Kind 0 takes cached purchase entries. If
 * there are none, it asks the billing service for purchase history through BillingHelper. It then
 * passes the result to PurchaseHistoryCache.store. Any other kind runs
 * ReceiptSyncWorker.syncReceipts.
 */
package unnamed

import android.content.Context

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * 0 selects the purchase history job, and every other value selects receipt sync.
 */
class BackgroundTaskRunnable(val kind: Int) : Runnable {
    override fun run() {
        val context: Context
        when (kind) {
            0 -> {
                context = AppContextHolder.getContext()
                var itemInfos: ArrayList<String>? =
                    BillingHelper.queryCachedPurchases(context, PurchaseHistoryCache.billingService)
                // Nothing cached: read the purchase history from the billing service
                if (itemInfos.isEmpty()) {
                    val billingService = PurchaseHistoryCache.billingService
                    // If CrashShieldHandler has disabled BillingHelper, or any step throws, null is stored
                    // instead of a list.
                    if (!CrashShieldHandler.isObjectCrashing(BillingHelper::class.java)) {
                        try {
                            // Starting from an empty list means a null billing service, or a class
                            // or method that does not resolve, stores an empty list.
                            itemInfos = ArrayList()
                            if (billingService != null) {
                                val serviceClass = BillingHelper.loadClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                // The history is fetched only when both the service class and its
                                // getPurchaseHistory method resolve.
                                if (serviceClass != null &&
                                    BillingHelper.getMethod(serviceClass, "getPurchaseHistory") != null
                                ) {
                                    itemInfos = BillingHelper.filterPurchases(
                                        BillingHelper.fetchPurchaseHistory(context, billingService)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, BillingHelper::class.java)
                            itemInfos = null
                        }
                    } else {
                        itemInfos = null
                    }
                }
                // Every kind 0 path reaches this call, so the stored value may be the cached list,
                // fetched entries, an empty list or null.
                PurchaseHistoryCache.store(context, itemInfos, false)
            }

            else -> {
                // Failures are reported to CrashShieldHandler instead of escaping run.
                if (!CrashShieldHandler.isObjectCrashing(ReceiptSyncTask::class.java)) {
                    try {
                        ReceiptSyncWorker.syncReceipts()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ReceiptSyncTask::class.java)
                    }
                }
            }
        }
    }

}
