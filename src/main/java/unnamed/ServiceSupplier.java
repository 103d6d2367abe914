package unnamed;

import java.util.List;

/**
 * Holds no state, so the one shared INSTANCE serves every caller.
 */
public final class ServiceSupplier implements Supplier2 {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        // Reads the shared list before the lookup; the value itself is not used.
        List entries = ConfigHolder2.ENTRIES;
        return SettingsSource.INSTANCE.current().readValue();
    }
}
