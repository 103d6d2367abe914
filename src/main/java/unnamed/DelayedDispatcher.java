/*
 * An abstract dispatcher base that mixes in Delay and leaves timeout scheduling to Delay's shared
 * default implementation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedDispatcher extends CoroutineContext2 implements Delay {
  @Override
  @NotNull
  public DisposableHandle invokeOnTimeout(long j, @NotNull TimeoutTask task, @NotNull CoroutineContext coroutineContext) {
    return Delay.Defaults.invokeOnTimeout(j, task, coroutineContext);
  }
}
