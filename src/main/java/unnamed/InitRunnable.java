/*
 * A single Runnable type that picks its work by the id given at construction. Id 0 calls
 * AnalyticsUserIdStore.loadUserId, id 1 clears the PurchaseHistoryTracker cache, and any other id
 * sets IntegrityChecker.sVerified and reads a feature gate into isSampleEnabled. Ids 1 and above
 * skip the work when CrashShieldHandler reports the class as crashing, and hand any throwable to
 * it instead of letting it escape; id 0 has no such guard.
 */
package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class InitRunnable implements Runnable {
    /**
     * Any value other than 0 or 1 takes the default branch, so 2 and 7 behave the same.
     */
    public final int taskId;

    public InitRunnable(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                AnalyticsUserIdStore.loadUserId();
                return;
            case 1: {
                PurchaseHistoryTracker tracker = PurchaseHistoryTracker.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(PurchaseHistoryTracker.class)) {
                    try {
                        PurchaseHistoryTracker.INSTANCE.clearCache();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, PurchaseHistoryTracker.class);
                    }
                }
                return;
            }
            default: {
                ReceiptSyncTask receiptSyncTask = ReceiptSyncTask.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(ReceiptSyncTask.class)) {
                    try {
                        IntegrityChecker integrityChecker = IntegrityChecker.INSTANCE;
                        if (!CrashShieldHandler.isObjectCrashing(IntegrityChecker.class)) {
                            try {
                                // sVerified is set before the gate lookup, so it stays true even
                                // when the lookup throws and the throwable goes to
                                // CrashShieldHandler.
                                IntegrityChecker.sVerified = true;
                                FeatureGateStore featureGateStore = FeatureGateStore.INSTANCE;
                                IntegrityChecker.isSampleEnabled = FeatureGateStore.getGateValue(
                                        "FBSDKFeatureIntegritySample", SDKBase.getContext(), false);
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, IntegrityChecker.class);
                            }
                        }
                    } catch (Throwable e) {
                        // The inner catch already handles throwables from the IntegrityChecker
                        // work, so this catch only sees what escapes that block.
                        CrashShieldHandler.handleThrowable(e, ReceiptSyncTask.class);
                    }
                }
                return;
            }
        }
    }
}
