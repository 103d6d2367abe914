/*
 * Forwards each analytics call to the FirebaseAnalyticsImpl held in core. Setter-style calls wrap
 * their arguments in a task object and hand it to core.execute, then return without a result.
 * Getters also pass a fresh BundleReceiverImpl into the task and block on it for up to 50 or 500
 * ms. The three user-property methods instead call core directly on the caller's thread.
 * generateAppInstanceId computes a value locally when no Long comes back from the receiver.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements AnalyticsApi {
    /**
     * Set once in the constructor; every method in this class reads it and no method reassigns it.
     */
    public final FirebaseAnalyticsImpl core;

    @Override
    public final void logEvent(String s, String s2, Bundle bundle) {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        // getClass() is used as a null check, so a null core throws NullPointerException before
        // any task is built; the same pattern repeats in every delegating method.
        firebaseAnalyticsImpl.getClass();
        firebaseAnalyticsImpl.execute(new LogEventRunnable(firebaseAnalyticsImpl, s, s2, bundle, true));
    }
    @Override
    public final void setDefaultEventParams(Bundle bundle) {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        // BundleRunnable is shared with generateAppInstanceId: the trailing int selects the
        // variant, 0 here with a Bundle and 1 there with a receiver.
        firebaseAnalyticsImpl.execute(new BundleRunnable(firebaseAnalyticsImpl, bundle, 0));
    }
    @Override
    public final void setUserId(String s) {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        firebaseAnalyticsImpl.execute(new AdCallbackTask(firebaseAnalyticsImpl, s));
    }
    @Override
    public final void clearUserProperty(String s) {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        firebaseAnalyticsImpl.execute(new AdExposureCallback(firebaseAnalyticsImpl, s));
    }
    @Override
    public final void logEventInternal(String s, String s2, Bundle bundle) {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        firebaseAnalyticsImpl.execute(new LogEventInternalRunnable(firebaseAnalyticsImpl, s, s2, bundle));
    }
    @Override
    public final long generateAppInstanceId() {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        BundleReceiverImpl bundleReceiverImpl = new BundleReceiverImpl();
        firebaseAnalyticsImpl.execute(new BundleRunnable(firebaseAnalyticsImpl, bundleReceiverImpl, 1));
        // Waits at most 500 ms; any null result from castResult falls through to the local value
        // below.
        Long l = (Long) BundleReceiverImpl.castResult(bundleReceiverImpl.await(500L), Long.class);
        if (l != null) {
            return l;
        }
        // The seed XORs the monotonic nanosecond clock with wall-clock millis, so two calls in the
        // same millisecond still get different seeds.
        long jNanoTime = System.nanoTime();
        firebaseAnalyticsImpl.executor.getClass();
        long jCurrentTimeMillis = jNanoTime ^ System.currentTimeMillis();
        // eventCounter is incremented and added to the random long. For example, the first
        // fallback adds 1 and the second adds 2. Long addition wraps on overflow rather than
        // failing.
        int i = firebaseAnalyticsImpl.eventCounter + 1;
        firebaseAnalyticsImpl.eventCounter = i;
        return new Random(jCurrentTimeMillis).nextLong() + i;
    }
    @Override
    public final String getAppInstanceId() {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        BundleReceiverImpl bundleReceiverImpl = new BundleReceiverImpl();
        firebaseAnalyticsImpl.execute(new AppInstanceIdRunnable(firebaseAnalyticsImpl, bundleReceiverImpl));
        // Only this getter waits 50 ms; the other receiver-based getters wait 500 ms.
        return bundleReceiverImpl.awaitString(50L);
    }
    @Override
    public final String getCurrentScreenName() {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        BundleReceiverImpl bundleReceiverImpl = new BundleReceiverImpl();
        firebaseAnalyticsImpl.execute(new ScreenNameRunnable(firebaseAnalyticsImpl, bundleReceiverImpl));
        return bundleReceiverImpl.awaitString(500L);
    }
    @Override
    public final String getCurrentScreenClass() {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        BundleReceiverImpl bundleReceiverImpl = new BundleReceiverImpl();
        firebaseAnalyticsImpl.execute(new CurrentScreenCallback(firebaseAnalyticsImpl, bundleReceiverImpl));
        return bundleReceiverImpl.awaitString(500L);
    }
    @Override
    public final String getGmpAppId() {
        FirebaseAnalyticsImpl firebaseAnalyticsImpl = core;
        firebaseAnalyticsImpl.getClass();
        BundleReceiverImpl bundleReceiverImpl = new BundleReceiverImpl();
        firebaseAnalyticsImpl.execute(new MeasurementTask(firebaseAnalyticsImpl, bundleReceiverImpl, 0));
        return bundleReceiverImpl.awaitString(500L);
    }
    @Override
    public final Map getUserProperties(String s, String s2, boolean z) {
        // No task or receiver is used here; the result comes straight from core.
        return core.getUserProperties(s, s2, z);
    }
    @Override
    public final List getConditionalUserProperties(String s, String s2) {
        return core.getConditionalUserProperties(s, s2);
    }
    @Override
    public final int getMaxUserProperties(String s) {
        return core.getMaxUserProperties(s);
    }
    public AnalyticsBridge(FirebaseAnalyticsImpl firebaseAnalyticsImpl) {
        this.core = firebaseAnalyticsImpl;
    }
}
