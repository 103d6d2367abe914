/*
 * Marks the owner as handled, then invokes the owner's callback and returns Unit, so the flag is
 * already set while the callback runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagAndInvokeAction extends ArityLambda implements Function0<Object> {
   public final ChartPartitionHolder owner;

   @Override
   public final Object invoke() {
      this.owner.handled = true;
      this.owner.getCallback().invoke();
      return Unit.INSTANCE;
   }

   public FlagAndInvokeAction(ChartPartitionHolder owner) {
      super(0);
      this.owner = owner;
   }
}
