/*
 * Handles a message by walking the registry's holders. For each holder that is not released and is
 * marked as needing a flush, it builds the accumulated flags, resets the builder and the flag, and
 * dispatches the flags to that holder's listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class DispatchCallback implements Handler.Callback {
    public final ListenerRegistry dispatcher;

    @Override
    public final boolean handleMessage(Message message) {
        ListenerRegistry dispatcher = this.dispatcher;
        for (Iterator iterator = dispatcher.holders.iterator(); iterator.hasNext();) {
            ListenerRegistry.Holder frameworkMetricsSession = (ListenerRegistry.Holder) iterator.next();
            if (!frameworkMetricsSession.released && frameworkMetricsSession.needsFlush) {
                Flags c = frameworkMetricsSession.flagsBuilder.build();
                frameworkMetricsSession.flagsBuilder = new Flags.Builder();
                frameworkMetricsSession.needsFlush = false;
                dispatcher.finishedEvent.dispatch(frameworkMetricsSession.listener, c);
            }
            // Stops the walk early once the registry's handler reports pending messages; either
            // way the message is reported as handled by returning true.
            if (dispatcher.handler.hasPendingMessages()) {
                return true;
            }
        }
        return true;
    }

    public DispatchCallback(ListenerRegistry dispatcher2) {
        this.dispatcher = dispatcher2;
    }
}
