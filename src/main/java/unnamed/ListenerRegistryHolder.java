package unnamed;

import java.util.logging.Logger;

@Deprecated
public final class ListenerRegistryHolder {
    /**
     * One shared key, created once when this class loads.
     */
    public static final KeyRegistry.Key<RegistryEntry> registry;

    static {
        // reading the logger makes sure KeyRegistry is initialized first
        Logger logger = KeyRegistry.logger;
        registry = new KeyRegistry.Key<>();
    }
}
