/*
 * Tracks whether the owner is started, stopped or destroyed, and reports each change to every
 * registered observer. Observers sit in a weakly keyed set, so registering one does not by itself
 * keep it alive. A newly added observer is told the current state at once.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements Observable {
    public boolean started;
    public boolean destroyed;

    /**
     * Weak keys mean an observer with no other strong reference can drop out of the set without
     * removeObserver being called.
     */
    private final Set<LifecycleObserver> observers = Collections.newSetFromMap(new WeakHashMap<>());

    public final void start() {
        started = true;
        for (LifecycleObserver observer : CollectionUtils.snapshot(observers)) {
            observer.onStart();
        }
    }

    public final void destroy() {
        destroyed = true;
        for (LifecycleObserver observer : CollectionUtils.snapshot(observers)) {
            observer.onDestroy();
        }
    }

    public final void stop() {
        started = false;
        for (LifecycleObserver observer : CollectionUtils.snapshot(observers)) {
            observer.onStop();
        }
    }

    @Override
    public final void addObserver(@NonNull LifecycleObserver observer) {
        observers.add(observer);

        // Bring the new observer up to the current state right away.
        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public final void removeObserver(@NonNull LifecycleObserver observer) {
        observers.remove(observer);
    }
}
