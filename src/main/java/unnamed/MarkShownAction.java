/*
 * No-argument action that marks its ChartPartitionHolder as shown before invoking the holder's
 * callback, so the callback already sees shown as true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkShownAction extends Lambda implements Function0 {
   public final ChartPartitionHolder target;

   @Override
   public final Object invoke() {
      ChartPartitionHolder target = this.target;
      target.shown = true;

      target.getCallback().invoke();
      return Unit.INSTANCE;
   }

   public MarkShownAction(ChartPartitionHolder target) {
      super(0);
      this.target = target;
   }
}
