/*
 * A shared Supplier whose get reads a flag from the FlagSet held by SingletonProvider's delegate.
 */
package unnamed;

import java.util.List;

public final class ServiceSupplier2 implements Supplier {
    public static final ServiceSupplier2 INSTANCE = new ServiceSupplier2();

    @Override
    public final Object get() {
        List entries = ConfigHolder2.ENTRIES;
        return ((FlagSet) SingletonProvider.INSTANCE.delegate.get()).readFlag();
    }
}
