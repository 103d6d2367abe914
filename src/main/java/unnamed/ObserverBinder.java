/*
 * Keeps the given channel listener as its callback, then registers a listener wrapping this binder
 * with the measurement registry.
 */
package unnamed;

public final class ObserverBinder {

    public final MessageChannelApi.Callback2 callback;

    public ObserverBinder(MeasurementListenerRegistry registry, ChannelListener adapter) {
        callback = adapter;
        registry.addOnMeasurementEventListener(new ObserverBinderListener(this));
    }

}
