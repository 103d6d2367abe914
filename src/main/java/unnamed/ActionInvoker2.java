/*
 * Listener event whose invoke calls onDeviceVolumeChanged on the listener; the constructor
 * arguments are ignored.
 */
package unnamed;

public final class ActionInvoker2 implements ListenerSet.Event {

    public ActionInvoker2(PlayerEventListener.PositionInfo positionInfo, int i, long j, long j2) {

    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).onDeviceVolumeChanged();
    }
}
