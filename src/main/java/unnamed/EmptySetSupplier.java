/*
 * Supplies the empty set from Collections.emptySet each time get is called.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements DependencyProvider {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}
