/*
 * Handler contract: process takes an item and a continuation of Boolean, handle takes an object
 * and a migrations coroutine, and finish returns Unit.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface SuspendableHandler<T>
{
    Unit finish();
    
    Object process(final T p0, @NotNull final Continuation3<? super Boolean> p1);
    
    Object handle(final Object p0, @NotNull final RunMigrationsCoroutine p1);
}
