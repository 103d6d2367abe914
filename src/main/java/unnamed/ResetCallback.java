/*
 * Holds a StoreProvider and, each time it is invoked, calls StoreProvider.reset on that owner and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCallback extends Lambda implements Function0 {
    public final StoreProvider owner;

    public ResetCallback(StoreProvider owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        StoreProvider.reset(this.owner);
        return Unit.INSTANCE;
    }
}
