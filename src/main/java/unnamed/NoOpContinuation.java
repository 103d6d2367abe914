/*
 * Continuation singleton that runs in the empty coroutine context and ignores whatever result it
 * is resumed with.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class NoOpContinuation implements Continuation3<Object> {
   @NotNull
   public static final NoOpContinuation INSTANCE = new NoOpContinuation();
   @NotNull
   public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

   @Override
   @NotNull
   public final CoroutineContext getContext() {
      return context;
   }

   @Override
   public final void resumeWith(@NotNull Object result) {
   }
}
