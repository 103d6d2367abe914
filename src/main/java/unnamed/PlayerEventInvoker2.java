/*
 * Event that forwards one value from a PlayerHolder to a listener passed in as Object, casting it
 * to the listener type vZAIUmffYj.
 */
package unnamed;

public final class PlayerEventInvoker2 implements ListenerSet.Event {
    public final int kind;
    public final PlayerHolder event;

    public PlayerEventInvoker2(PlayerHolder event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void invoke(Object obj) {
        // kind selects which callback is forwarded to the listener
        switch (this.kind) {
            case 0:
                ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj) obj).ujvFQ6t15P(this.event.playbackDetail);
                return;
            // Every kind other than 0 sends playbackState to onPlaybackStateChanged.
            default:
                ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj) obj).onPlaybackStateChanged(this.event.playbackState);
                return;
        }
    }
}
