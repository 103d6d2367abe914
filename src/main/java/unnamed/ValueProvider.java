/*
 * Supplier singleton whose get returns the key set from ServiceLocator4's current provider.
 */
package unnamed;

import java.util.List;

public final class ValueProvider implements Supplier2 {
public static final ValueProvider INSTANCE = new ValueProvider();

@Override
public final Object get() {
        List list = ConfigHolder2.values;
        return ServiceLocator4.provider.get().getKeys();
    }
}
