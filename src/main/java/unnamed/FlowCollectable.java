/*
 * Source of values pushed to a suspend consumer, with the caller's continuation passed explicitly.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface FlowCollectable<T> {
    public abstract Object collect(@NotNull SuspendConsumer<? super T> suspendConsumer, @NotNull Continuation3<? super Unit> continuation3);
}
