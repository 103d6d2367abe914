/*
 * A singleton transport factory reached through a static, lazily created ApplicationComponent.
 * initialize must be called with a context before getInstance, which otherwise throws. The
 * injected constructor stores two ApiService instances, a ConfigStore and a DataHolder, and
 * schedules a TaggedRunnable on the initializer's executor. create builds a BoundTransportFactory
 * for a destination, choosing its encodings and fixing the backend name.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TransportFactory implements InternalTransport {

    /**
     * volatile lets the double-checked locking in initialize publish a fully built component to
     * other threads.
     */
    public static volatile ApplicationComponent component;
    public final ApiService wallClock;
    public final ApiService monotonicClock;
    public final ConfigStore configStore;
    public final DataHolder dataHolder;

    @Inject
    public TransportFactory(
            ApiService wallClock,
            ApiService monotonicClock,
            ConfigStore configStore,
            DataHolder dataHolder,
            BackgroundInitializer initializer) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.configStore = configStore;
        this.dataHolder = dataHolder;
        initializer.executor.execute(new TaggedRunnable(initializer, 10));
    }

    /**
     * Only the first call's context is used; later calls find the component already set and do
     * nothing.
     */
    public static void initialize(Context applicationContext) {
        if (component == null) {
            synchronized (TransportFactory.class) {
                if (component == null) {
                    component =
                            new ApplicationComponent(Objects.requireNonNull(applicationContext));
                }
            }
        }
    }

    public static TransportFactory getInstance() {
        ApplicationComponent localRef = component;
        if (localRef != null) {
            // Each call asks the component's provider, which is expected to hand back the
            // @Singleton instance.
            return localRef.transportFactoryProvider.get();
        }

        throw new IllegalStateException("Not initialized!");
    }

    public final BoundTransportFactory create(TransportDestination options) {
        Set<Encoding> encodings;
        // EncodedDestination targets get a read-only view of SUPPORTED_ENCODINGS, and all others
        // get just "proto".
        if (options instanceof EncodedDestination) {
            encodings = Collections.unmodifiableSet(TransportDestination.SUPPORTED_ENCODINGS);
        } else {
            encodings = Collections.singleton(new Encoding("proto"));
        }

        ContextKeyImpl.Builder builder = ContextKey.builder();
        // For a null options the instanceof test above falls through to "proto", and this call
        // then throws NullPointerException.
        options.getClass();
        // The backend name is always "cct", and the payload comes from the destination.
        builder.setBackendName("cct");
        builder.payload = options.getPayload();

        return new BoundTransportFactory(encodings, builder.build(), this);
    }
}
