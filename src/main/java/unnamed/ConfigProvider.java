package unnamed;

import java.util.List;

public final class ConfigProvider implements Supplier2 {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigHolder2 is initialized.
        List configs = ConfigHolder2.configs;
        // Reads the registry's provider on every call, so nothing is cached here.
        return ((ConfigValue) ConfigRegistry.instance.provider.get()).getValue();
    }
}
