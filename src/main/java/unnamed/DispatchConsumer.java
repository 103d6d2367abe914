/*
 * Event applied to each listener. Kind 0 calls onMediaItemTransition; any other kind calls
 * onPlayWhenReadyChanged with the target PlaybackInfo's playWhenReady and the stored value.
 */
package unnamed;

public final class DispatchConsumer implements EventListenerSet.Event, EventQueue.Event {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, kind, target, which differs from the field order.
     */
    public DispatchConsumer(int value, int kind, final Object target) {

        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) obj).onMediaItemTransition();
                return;
            default:
                com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj listener = (
                        com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj
                        ) obj;
                // target is read, and must be a PlaybackInfo, only on the non-zero branch.
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                listener.onPlayWhenReadyChanged(
                        playbackInfo.playWhenReady,
                        value);
        }
    }
}
