/*
 * One-method interface that takes a Collector and a Continuation and returns an Object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SuspendAction<T> {
	public Object invoke(@NotNull Collector collector, @NotNull Continuation continuation);
}
