/*
 * One Runnable that does one of three jobs, chosen by type. Type 0 posts itself again or runs a
 * pending DelayedPoster task. Type 1 submits a config build to an executor and passes the result
 * back through an AtomicReference. Any other type sends consent settings to a ConsentService. The
 * target and argument are cast to match the type, so each type must be built with the matching
 * objects.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable5 implements Runnable {

    public final int type;

    public final Object target;

    public final Object argument;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ((AppComponents) (Object) argument).zzaw();
                // On this branch the runnable is posted again through getAnalytics() and returns,
                // and the DelayedPoster is not touched.
                if (Logger3.isMainThread()) {
                    ((AppComponents) (Object) argument).getAnalytics().post(this);
                    return;
                }
                DelayedPoster delayedPoster = (DelayedPoster) target;
                // A nonzero lastScheduledAt marks a pending schedule, and it is cleared before
                // execute() so that one schedule leads to at most one run.
                boolean z = delayedPoster.lastScheduledAt != 0;
                delayedPoster.lastScheduledAt = 0L;
                if (z) {
                    ((DelayedPoster) target).execute();
                    return;
                }
                return;
            }
            case 1: {
                AtomicReference atomicReference = (AtomicReference) argument;
                // notify() sits in finally, so a thread waiting on this same reference is woken
                // even when submit throws.
                synchronized (atomicReference) {
                    try {
                        ((AtomicReference) argument).set(((ConsentTracker) target).delegate.executor.submit(((ConsentTracker) target).delegate.getConfig().build(), ConfigHolder2.DEFAULT_CONFIG));
                    } finally {
                        ((AtomicReference) argument).notify();
                    }
                }
                return;
            }
            default: {
                zzq zzqVar = (zzq) argument;
                ConsentService consentService = ((ConsentTask) target).service;
                // When no service is bound, the consent is dropped after a warning and this
                // runnable does not retry it.
                if (consentService == null) {
                    AnalyticsConfig config = ((ConsentTask) target).components.analyticsConfig;
                    AnalyticsUtils2.checkConfig(config);
                    config.logger.warn("Failed to send consent settings to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull(zzqVar);
                    consentService.sendConsent(zzqVar);
                    ((ConsentTask) target).markSent();
                    return;
                } catch (RemoteException e) {
                    AnalyticsConfig analyticsConfig = ((ConsentTask) target).components.analyticsConfig;
                    AnalyticsUtils2.checkConfig(analyticsConfig);
                    analyticsConfig.logger.error("Failed to send consent settings to the service", e);
                    return;
                }
            }
        }
    }

    public DispatchRunnable5(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
