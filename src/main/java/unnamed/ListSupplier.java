/*
 * A Kotlin no-argument function that returns, on every call, the same list it was built with.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final List names;

    public ListSupplier(List list) {
        this.names = list;
    }

    @Override
    public final Object invoke() {
        return this.names;
    }
}
