package unnamed

import android.content.Context

/**
 * Kind 0 refreshes the stored purchase history, and any other kind syncs receipts.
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
                    // If CrashGuard has disabled BillingHelper, or any step throws, null is stored
                    // instead of a list.
                    if (!CrashGuard.isDisabled(BillingHelper::class.java)) {
                        try {
                            itemInfos = ArrayList()
                            // Without a billing service, or without a loadable getPurchaseHistory,
                            // an empty list is stored.
                            if (billingService != null) {
                                val serviceClass = BillingHelper.loadClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (serviceClass != null &&
                                    BillingHelper.getMethod(serviceClass, "getPurchaseHistory") != null
                                ) {
                                    itemInfos = BillingHelper.filterPurchases(
                                        BillingHelper.fetchPurchaseHistory(context, billingService)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.report(BillingHelper::class.java, e)
                            itemInfos = null
                        }
                    } else {
                        itemInfos = null
                    }
                }
                // This runs on every path, storing a cached, fetched, empty or null list.
                PurchaseHistoryCache.store(context, itemInfos, false)
            }

            else -> {
                // Failures are reported to CrashGuard instead of escaping run.
                if (!CrashGuard.isDisabled(ReceiptSyncTask::class.java)) {
                    try {
                        ReceiptSyncWorker.syncReceipts()
                    } catch (e: Throwable) {
                        CrashGuard.report(ReceiptSyncTask::class.java, e)
                    }
                }
            }
        }
    }

}
