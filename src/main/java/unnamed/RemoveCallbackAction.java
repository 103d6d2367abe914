/*
 * One-argument action that ignores its argument and removes the stored runnable from the host's
 * handler, so a pending post of that task does not run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveCallbackAction extends Lambda implements Function1 {

   public final CallbackHost host;

   public final Runnable callback;

   @Override
   public final Object invoke(Object cause) {
      host.handler.removeCallbacks(callback);
      return Unit.INSTANCE;
  }

   public RemoveCallbackAction(CallbackHost host, ScheduledTask callback) {
      super(1);
      this.host = host;
      this.callback = callback;
  }
}
