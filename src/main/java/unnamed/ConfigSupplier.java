package unnamed;

import java.util.List;

public final class ConfigSupplier implements Supplier2
{
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        // Reading the list makes sure its holder class is initialised first.
        List entries = ConfigHolder2.entries;
        return ((ConfigValues) FlagsHolder.instance.supplier.get()).getValue();
    }
}
