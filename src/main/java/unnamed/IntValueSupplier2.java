/*
 * Stateless singleton supplier that returns the value from ServiceLocator4.INSTANCE.get(),
 * narrowed to int and boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class IntValueSupplier2 implements Supplier2 {
    public static final IntValueSupplier2 INSTANCE = new IntValueSupplier2();

    @Override
    public Object get() {
        List configList = ConfigListHolder.configs;
        return Integer.valueOf((int) ServiceLocator4.INSTANCE.get().value());
    }
}
