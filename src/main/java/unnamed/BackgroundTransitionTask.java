/*
 * Runs the app's move to the background: it unpacks a DeferredRunnable from its state, marks the
 * component holder as backgrounded, logs the change and flags the session state. It may then
 * reschedule the timer before recording an automatic event stamped with the start time. The state
 * must be a DeferredRunnable whose owner's store is a ComponentHolder, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

public final class BackgroundTransitionTask implements Runnable {

    public final Object state;

    @Override
    public final void run() {
        DeferredRunnable deferredRunnable = (DeferredRunnable) this.state;
        RequestMapHolder holder = deferredRunnable.owner;
        long timestamp = deferredRunnable.startMillis;
        ((ComponentHolder) holder.store).markBackground();
        ComponentHolder componentHolder = (ComponentHolder) holder.store;
        AnalyticsUtils2 utils2 = componentHolder.analytics;
        AnalyticsConfig config = utils2.config;
        AnalyticsUtils2.validate(config);
        config.logger.info("Application going to the background");
        utils2 = componentHolder.analytics;
        SessionState sessionState = utils2.sessionState;
        AnalyticsUtils2.touch(sessionState);
        sessionState.backgrounded.set(true);
        Bundle extras = new Bundle();
        // Only when no session is active is the pending timer work cancelled and rescheduled from
        // the deferred end time.
        if (!utils2.sessionChecker.isSessionActive()) {
            Timer timer = componentHolder.timer;
            timer.pending.cancel();
            timer.schedule(deferredRunnable.endMillis, false, false);
        }
        AnalyticsUtils2 target = utils2;
        ConsentTracker tracker = target.consent;
        AnalyticsUtils2.flush(tracker);
        tracker.record(timestamp, extras, "auto", "_ab");
    }

    public BackgroundTransitionTask(Object state) {
        super();
        this.state = state;
    }
}
