/*
 * Runs one of two measurement jobs, picked by the kind fixed in each constructor. The shared
 * owner, target and argument fields hold different types for each kind, and run casts them back by
 * kind. Both paths get the consent task from the owner's host and call checkThread and
 * checkInitialized before any other work. Kind 0 queues a FetchTask that fills the
 * AtomicReference. Kind 1 either queues a BundleEventTask or, when the availability check fails,
 * logs and answers the callback with an empty byte array.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleDataTask implements Runnable {
    public final Object owner;
    public final String value;
    public final Object argument;
    public final Object target;
    // 0: built from a ConsentTracker, 1: built from an AppMeasurementDynamiteService
    public final int kind;

    /**
     * Kind 0 stores the AtomicReference as target and the second string as argument, which is
     * where run's case 0 casts them from.
     */
    public BundleDataTask(ConsentTracker consentTracker, AtomicReference atomicReference, String str, String str2) {
        this.kind = 0;
        this.owner = consentTracker;
        this.target = atomicReference;
        this.value = str;
        this.argument = str2;
    }

    /**
     * Kind 1 stores the callback as target and the zzaw as argument. run casts these fields by
     * kind alone, so a field that does not match its kind throws ClassCastException.
     */
    public BundleDataTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleCallback3 bundleCallback3, zzaw zzawVar, String str) {
        this.kind = 1;
        this.owner = appMeasurementDynamiteService;
        this.target = bundleCallback3;
        this.argument = zzawVar;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        Object obj3 = this.owner;
        // Any kind other than 0 falls into the default branch.
        switch (i) {
            case 0:
                ConsentTracker consentTracker = (ConsentTracker) obj3;
                AtomicReference atomicReference = (AtomicReference) obj2;
                String str = this.value;
                String str2 = (String) obj;
                consentTask task = consentTracker.measurementHost.getConsentTask();
                task.checkThread();
                task.checkInitialized();
                // Metadata is built after both checks and passed into FetchTask together with the
                // reference and both strings.
                zzq metadata = task.createMetadata(false);
                task.enqueue(new FetchTask(task, atomicReference, str, str2, metadata));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) obj3;
                BundleCallback3 bundleCallback3 = (BundleCallback3) obj2;
                zzaw zzawVar = (zzaw) obj;
                consentTask bundleTask = appMeasurementDynamiteService.yUlEn2vg80.getConsentTask();
                bundleTask.checkThread();
                bundleTask.checkInitialized();
                MeasurementHost host = bundleTask.host;
                ResultDispatcher dispatcher = host.dispatcher;
                MeasurementHost.assertInitialized(dispatcher);
                // Any nonzero result from the availability check skips bundling.
                if (AvailabilityChecker.INSTANCE.checkAvailability(dispatcher.host.context, 12451000) != 0) {
                    AnalyticsConfig config = host.config;
                    MeasurementHost.assertCreated(config);
                    config.logger.log("Not bundling data. Service unavailable or out of date");
                    ResultDispatcher dispatcher2 = host.dispatcher;
                    MeasurementHost.assertInitialized(dispatcher2);
                    // The callback still receives a reply on this path, with zero bytes.
                    dispatcher2.sendBytes(bundleCallback3, new byte[0]);
                } else {
                    // In the available case the work is deferred through enqueue, and the callback
                    // is handed to the queued task.
                    bundleTask.enqueue(new BundleEventTask(bundleTask, zzawVar, this.value, bundleCallback3));
                }
                return;
        }
    }
}
