/*
 * A ChildJob that also exposes its CoroutineContext and returns another scope from
 * copyWithContext().
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface CoroutineStateScope<S> extends ChildJob<S> {

       @NotNull
       CoroutineStateScope<S> copyWithContext();

    @NotNull
    CoroutineContext getCoroutineContext();

}
