/*
 * Wraps a continuation so that a scoped coroutine's final state is handed back to it as a result,
 * and exposes that continuation as the caller frame. afterCompletion resumes the intercepted
 * delegate through the cancellable path, while afterResume resumes the delegate directly.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class DelegatingContinuation<T> extends resultSet<T> implements CoroutineStackFrame {
   @NotNull
   public final Continuation3<T> delegate;

   @Override
   public final boolean isScoped() {
      return true;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation3<T> continuation = this.delegate;
      // Null when the delegate carries no frame of its own.
      return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame)continuation : null;
   }

   public DelegatingContinuation(@NotNull Continuation3 delegate, @NotNull CoroutineContext context) {
      super(context, true);
      this.delegate = delegate;
   }

   @Override
   public void afterCompletion(Object state) {
      UrlUtils.resumeCancellableWith(CoroutineUtilsKt.intercept(this.delegate), CoroutineCanceller.toResult(state), null);
   }

   @Override
   public void afterResume(Object state) {
      this.delegate.resumeWith(CoroutineCanceller.toResult(state));
   }
}
