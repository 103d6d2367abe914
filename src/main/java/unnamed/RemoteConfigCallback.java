package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;

/**
 * Multi-role callback/continuation.
 *
 * As a listener event: notifies the given listener according to kind.
 * As a Continuation: handles fetch completion, stores the fetch time or records the failure.
 */
public final class RemoteConfigCallback implements ListenerList.Event, ListenerQueue.Event, Continuation {

    /**
     * Kinds 0, 1 and 2 require a SessionListener; any other kind casts to StateListener, so the
     * listener must match the kind.
     */
    public final int kind;
    public final Object config;    // com.google.firebase.remoteconfig.internal.yUlEn2vg80
    public final Object fetchTime; // java.util.Date

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((SessionListener) listener).onOpened();
                return;
            case 1:
                ((SessionListener) listener).onRefreshed();
                return;
            case 2:
                ((SessionListener) listener).onClosed();
                return;
            default:
                ((StateListener) listener).onStateChanged();
                return;
        }
    }

    /**
     * Called when a config fetch task completes. On success, writes the fetch time and status
     * to the metadata. On failure, records it via DAXN0HBf7c (throttled) or F8qdfC7KDZ (failed).
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.yUlEn2vg80 remoteConfig =
                (com.google.firebase.remoteconfig.internal.yUlEn2vg80) this.config;
        // fetchTime must be a Date; it is only used on success.
        Date fetchTime = (Date) this.fetchTime;

        if (task.isSuccessful()) {
            // Store success: set last fetch time and status in metadata
            com.google.firebase.remoteconfig.internal.vZAIUmffYj metaStore = remoteConfig.jlFRFHM5KJ;
            // Writing under the metadata store's lock keeps this edit ordered with other code that
            // holds the same lock.
            synchronized (metaStore.vZAIUmffYj) {
                SharedPreferences metadata = metaStore.yUlEn2vg80;
                // Status -1 and the fetch time go into one edit, so both are applied together;
                // apply() writes to disk asynchronously.
                metadata.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                        .apply();
            }
            return task;
        }

        Exception exception = task.getException();
        // A failed task with no exception, such as a cancelled one, records nothing.
        if (exception == null) {
            return task;
        }

        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            // Record throttled failure
            remoteConfig.jlFRFHM5KJ.DAXN0HBf7c();
        } else {
            // Record generic failure
            remoteConfig.jlFRFHM5KJ.F8qdfC7KDZ();
        }

        // The original task is returned unchanged in every branch, so the caller keeps the fetch
        // result itself.
        return task;
    }

    public RemoteConfigCallback(int kind, Object config, Object fetchTime) {
        this.kind = kind;
        this.config = config;
        this.fetchTime = fetchTime;
    }
}
