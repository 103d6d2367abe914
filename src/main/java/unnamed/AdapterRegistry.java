/*
 * Builds, once at class load, the shared ADAPTERS registry, mapping AdapterRegistry,
 * DelegateHolder and ViewResolver to their resolver singletons and copying the entry and removal
 * maps into a new ObjectRegistry; subclasses supply a DelegateHolder through getResolver.
 */
package unnamed;

import java.util.HashMap;

public abstract class AdapterRegistry {
    public static final ObjectRegistry ADAPTERS;

    static {
        HashMap entries = new HashMap<>();
        HashMap removals = new HashMap<>();
        RegistryFallback fallback = ((ObjectRegistry.Builder) null).fallback;

        entries.put(AdapterRegistry.class, RootResolver.INSTANCE);
        removals.remove(AdapterRegistry.class);

        entries.put(DelegateHolder.class, DelegateResolver.INSTANCE);
        removals.remove(DelegateHolder.class);

        entries.put(ViewResolver.class, ViewResolverAdapter.INSTANCE);
        removals.remove(ViewResolver.class);

        ADAPTERS = new ObjectRegistry(new HashMap<>(entries), new HashMap<>(removals), fallback);
    }

    public abstract DelegateHolder getResolver();
}
