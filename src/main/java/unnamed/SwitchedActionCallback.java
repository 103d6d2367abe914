/*
 * An event run against each listener of a ListenerSet, where kind chooses which
 * PlayerEventListener method it calls.
 */
package unnamed;

public final class SwitchedActionCallback implements ListenerSet.Event {
    public final int kind;
    public final PlayerEventListener.PositionInfo positionInfo;
    public final PathSnapshot snapshot;

    @Override
    public final void invoke(Object obj) {
        // Kind 0 reports a position discontinuity with the stored position info and snapshot. Any
        // other kind reports only a video size update and ignores both fields.
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).onPositionDiscontinuityWithInfo(this.positionInfo, this.snapshot);
                return;
            default:
                ((PlayerEventListener) obj).onVideoSizeUpdated();
                return;
        }
    }

    public SwitchedActionCallback(PlayerEventListener.PositionInfo positionInfo, PathSnapshot pathSnapshot, int i) {
        this.kind = i;
        this.positionInfo = positionInfo;
        this.snapshot = pathSnapshot;
    }
}
