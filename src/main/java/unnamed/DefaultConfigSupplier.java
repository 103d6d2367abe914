/*
 * A shared supplier whose get asks ConfigRegistry's current provider for its config on every call.
 */
package unnamed;

import java.util.List;

public final class DefaultConfigSupplier implements Supplier2 {
    public static final DefaultConfigSupplier INSTANCE = new DefaultConfigSupplier();

    @Override
    public final Object get() {
        List list = ConfigHolder2.configs;
        return ConfigRegistry.provider.get().getConfig();
    }
}
