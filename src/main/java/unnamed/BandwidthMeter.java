/*
 * Defines a bitrate-estimating component that hands out a transfer listener and keeps event
 * listeners, each paired with the Handler it belongs to. ListenerList stores these pairs in a
 * copy-on-write list, so iterating a snapshot while removing entries is allowed.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

    DataTransferListener getTransferListener();

    interface EventListener {

        final class ListenerList {

            public final CopyOnWriteArrayList<ListenerHolder> listeners;

            public ListenerList() {
                listeners = new CopyOnWriteArrayList<>();
            }

            /**
             * Matches by reference, not equals, and removes every holder for that listener. Each
             * match is flagged released first, so code still holding that holder can tell it was
             * dropped. The for-each walks a snapshot, so removing inside it does not throw.
             */
            public void removeListener(EventListener eventListener) {
                for (ListenerHolder listenerHolder : listeners) {
                    if (listenerHolder.listener == eventListener) {
                        listenerHolder.released = true;
                        listeners.remove(listenerHolder);
                    }
                }
            }

            public static final class ListenerHolder {
                public boolean released;
                public final Handler handler;

                public final EventListener listener;

                public ListenerHolder(Handler handler, EventListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }

    void addEventListener(Handler handler, EventListener eventListener);

    void removeEventListener(BandwidthListener eventListener);

    long getBitrateEstimate();

    void reset();
}
