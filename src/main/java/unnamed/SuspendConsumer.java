/*
 * Receives values through emit, which also takes a continuation and returns Object.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface SuspendConsumer<T> {
    Object emit(T value, @NotNull Continuation2<? super Unit> continuation);
}
