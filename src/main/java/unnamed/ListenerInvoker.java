/*
 * Delivers a stored request metadata snapshot to each listener's onPathSnapshot; of the five
 * constructor arguments, only that snapshot is kept.
 */
package unnamed;

import java.io.IOException;

public final class ListenerInvoker implements ListenerList.Event<PlayerEventListener> {
    public ListenerInvoker(PlayerEventListener.PositionInfo oldPosition, LoadEventInfo loadInfo, RequestMetadata pathSnapshot, IOException loadError, boolean wasCanceled) {
        this.target = pathSnapshot;
    }

    public final RequestMetadata target;

    @Override
    public final void invoke(PlayerEventListener listener) {
        listener.onPathSnapshot(target);
    }
}
