/*
 * Wraps a TimedSession and records exceptions by capturing the current thread and time, then
 * handing the record to the session's event queue instead of processing it inline.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Crashlytics {
    public final TimedSession core;

    public Crashlytics(@NonNull TimedSession timedSession) {
        this.core = timedSession;
    }

    @NonNull
    public static Crashlytics getInstance() {
        // The instance comes from the default registry, and a missing component throws rather than
        // returning null, so callers never need a null check.
        Crashlytics crashlytics = ComponentRegistry.getDefault().get(Crashlytics.class);
        if (crashlytics != null) {
            return crashlytics;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    public final void recordException(@NonNull Throwable throwable) {
        // A null throwable is ignored without effect.
        if (throwable == null) {
            return;
        }
        TimedSession timedSession = this.core;
        EventLogger2 eventLogger2 = timedSession.eventLogger;
        Thread currentThread = Thread.currentThread();
        eventLogger2.getClass();
        RecordEvent recordEvent = new RecordEvent(eventLogger2, System.currentTimeMillis(), throwable, currentThread);
        EventQueue eventQueue = eventLogger2.queue;
        eventQueue.getClass();
        eventQueue.enqueue(new EventTask(recordEvent));
    }
}
