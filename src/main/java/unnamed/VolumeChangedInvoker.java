/*
 * Holds a device volume and mute state as an event. It delivers them by casting the listener to
 * vZAIUmffYj and calling onDeviceVolumeChanged.
 */
package unnamed;

public final class VolumeChangedInvoker implements ListenerNotifier.Event {
    public final int volume;
    public final boolean muted;

    @Override
    public final void invoke(Object listener) {
        ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj) listener)
                .onDeviceVolumeChanged(volume, muted);
    }

    public VolumeChangedInvoker(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }
}
