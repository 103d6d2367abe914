/*
 * Data source with a flow of its data and a suspending updateData call that takes a transform from
 * the current value to a new value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface UpdatableDataSource<T> {
   @NotNull
   DataFlow getData();

   Object updateData(@NotNull Function2<? super T, ? super SuspendContinuation<? super T>, ? extends Object> transform,
         @NotNull SuspendContinuation<? super T> continuation);
}
