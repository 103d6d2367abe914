/*
 * Callback, invoked with a Throwable cause, that resumes the stored continuation with null only
 * when the deferred call reports it is cancelled. Any exception thrown while resuming is
 * swallowed, and the callback always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class FutureCancelHandler extends Lambda implements Function1 {
   public final Deferred<?> call;
   public final CancellableContinuation2<Response<?>> continuation;

   public FutureCancelHandler(DeferredCall call, CancellableContinuation2 continuation) {
      super(1);
      this.call = call;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable cause = (Throwable) value;
      if (this.call.isCancelled()) {
         try {
            this.continuation.resumeWith(null);
         } catch (Throwable ignored) {
            // failures while resuming a cancelled call are ignored
         }
      }
      return Unit.INSTANCE;
   }
}
