package unnamed;

public final class InitRunnable implements Runnable {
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
                if (!ErrorReporter.isDisabled(PurchaseHistoryTracker.class)) {
                    try {
                        PurchaseHistoryTracker.INSTANCE.clearCache();
                    } catch (Throwable e) {
                        ErrorReporter.report(PurchaseHistoryTracker.class, e);
                    }
                }
                return;
            }
            default: {
                ReceiptSyncTask receiptSyncTask = ReceiptSyncTask.INSTANCE;
                if (!ErrorReporter.isDisabled(ReceiptSyncTask.class)) {
                    try {
                        IntegrityChecker integrityChecker = IntegrityChecker.INSTANCE;
                        if (!ErrorReporter.isDisabled(IntegrityChecker.class)) {
                            try {
                                IntegrityChecker.sVerified = true;
                                FeatureGateStore featureGateStore = FeatureGateStore.INSTANCE;
                                IntegrityChecker.isSampleEnabled = FeatureGateStore.getGateValue(
                                        "FBSDKFeatureIntegritySample", SDKBase.getContext(), false);
                            } catch (Throwable e) {
                                ErrorReporter.report(IntegrityChecker.class, e);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(ReceiptSyncTask.class, e);
                    }
                }
                return;
            }
        }
    }
}
