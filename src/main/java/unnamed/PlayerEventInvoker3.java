/*
 * Delivers one of two player callbacks to each listener it is invoked with. Type 0 calls
 * onSeekProcessed, and any other type calls onSeekForwardComplete.
 */
package unnamed;

public final class PlayerEventInvoker3 implements ListenerSet.Event {
    public final int eventType;

    public PlayerEventInvoker3(PlayerEventListener.yUlEn2vg80 listenerInfo, int i) {
        this.eventType = i;
    }

    @Override // unnamed.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                ((PlayerEventListener) obj).onSeekProcessed();
                return;
            default:
                ((PlayerEventListener) obj).onSeekForwardComplete();
                return;
        }
    }
}
