/*
 * A singleton ValueSupplier whose get returns the value currently held by the shared ServiceHolder
 * instance.
 */
package unnamed;

import java.util.List;

public final class ServiceProvider implements ValueSupplier {
    public static final ServiceProvider INSTANCE;

    @Override
    public final Object get() {
        List readiness = ConfigHolder.entries;

        // The chain is resolved on every call, so this class caches no value.
        return ServiceHolder.instance.get().getValue();
    }

    static {
        ServiceProvider provider = new ServiceProvider();
        INSTANCE = provider;
    }
}
