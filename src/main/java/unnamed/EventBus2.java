/*
 * Keeps each listener with the executor it should run on and delivers posted events to them.
 * register stores listeners under the LifecycleScopes class key, and findSubscribers reads that
 * same entry for every event whatever its type. post then runs one CallbackRunnable per listener
 * on that listener's executor. While pendingEvents is non-null, post queues events instead of
 * delivering them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Hands posted events to the registered listeners on their executors.
 */
public final class EventBus2 implements EventRegistrar, EventPublisher {
    public final Executor callbackExecutor;
    public final HashMap<Class<?>, Map<Listener<Object>, Executor>> subscribers = new HashMap<>();
    public ArrayDeque<Event<?>> pendingEvents = null; // events are queued here while non-null

    public EventBus2(Executor executor) {
        super();
        this.callbackExecutor = executor;
    }

    public final void post(Event<?> event) {
        Objects.requireNonNull(event);
        synchronized (this) {
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }

        // Iteration runs outside the lock over a ConcurrentHashMap view, so a listener registered
        // during delivery may or may not receive this event.
        Iterator<Map.Entry<Listener<Object>, Executor>> iterator = findSubscribers(event).iterator();

        while (iterator.hasNext()) {
            Map.Entry<Listener<Object>, Executor> entry = iterator.next();
            Executor executor = entry.getValue();
            CallbackRunnable runnable = new CallbackRunnable(8, entry, event);
            executor.execute(runnable);
        }

    }

    public final synchronized Set<Map.Entry<Listener<Object>, Executor>> findSubscribers(Event<?> event) {

        HashMap<Class<?>, Map<Listener<Object>, Executor>> subscriberMap = subscribers;
        Objects.requireNonNull(event);
        Map<Listener<Object>, Executor> callbacks = subscriberMap.get(LifecycleScopes.class);

        // Before the first register call there is no entry, so posted events reach no listener.
        if (callbacks == null) {
            return Collections.emptySet();
        } else {
            return callbacks.entrySet();
        }
    }

    @Override
    public final void register(Executor executor, Listener<?> listener) {

        synchronized (this) {
            Objects.requireNonNull(executor);

            if (!subscribers.containsKey(LifecycleScopes.class)) {
                subscribers.put(LifecycleScopes.class, new ConcurrentHashMap<>());
            }

            Map<Listener<Object>, Executor> callbacks = subscribers.get(LifecycleScopes.class);
            // A listener registered twice keeps only its latest executor, because the map is keyed
            // by listener.
            callbacks.put((Listener<Object>) listener, executor);
        }

    }

    @Override
    public final void register(ScopeListener callback) {
        // Listeners added without an executor run on the one given to the constructor.
        register(callbackExecutor, callback);
    }
}
