/*
 * Runs, once only, the callbacks registered in EventDispatcher2 under a single key.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyedCallbackDispatcher implements Consumer3 {
    public final String key;

    public KeyedCallbackDispatcher(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object object) {
        EventDispatcher2.Event event = (EventDispatcher2.Event)object;
        ArrayList pending;
        // Taking and removing the list under the lock means that a second event for the same key
        // finds nothing and returns.
        synchronized(EventDispatcher2.lock) {
            pending = EventDispatcher2.callbacks.getOrDefault(this.key, null);
            if(pending == null) {
                return;
            }

            EventDispatcher2.callbacks.remove(this.key);
        }

        // The callbacks run outside the lock, so a callback that uses the registry does not hold
        // it.
        for(int i = 0; i < pending.size(); ++i) {
            ((Consumer3)pending.get(i)).accept(event);
        }
    }
}
