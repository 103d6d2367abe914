/*
 * Supplier singleton whose get casts the ServiceLocator4 provider's value to int and returns it
 * boxed.
 */
package unnamed;

import java.util.List;

public final class IntValueProvider implements Supplier2 {
public static final IntValueProvider INSTANCE = new IntValueProvider();

@Override
public final Object get() {
        List list = ConfigHolder2.values;
        return (int)ServiceLocator4.provider.get().getValue();
    }
}
