/*
 * Delivers a position-discontinuity event to a player listener.
 */
package unnamed;

public final class DiscontinuityNotifier implements ListenerRegistry.Event {
    public final int reason;

    /**
     * Only the reason is kept; the two positions and the position info are not stored.
     */
    public DiscontinuityNotifier(int reason,
            com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.F8qdfC7KDZ oldPosition,
            com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.F8qdfC7KDZ newPosition,
            PlayerEventListener.PositionInfo listenerPositionInfo) {
        this.reason = reason;
    }

    @Override
    public final void invoke(Object object) {
        PlayerEventListener listener = (PlayerEventListener)object;
        // The legacy callback runs first, then the discontinuity callback with the stored reason.
        listener.onPlaybackErrorLegacy();
        listener.onPositionDiscontinuity(this.reason);
    }
}
