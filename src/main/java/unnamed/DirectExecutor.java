/*
 * Runs each submitted task synchronously on the calling thread; both switch branches call run
 * directly, whatever the mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   public final int mode;

   @Override
   public final void execute(Runnable runnable) {
      switch(this.mode) {
      case 0:
         runnable.run();
         break;
      default:
         runnable.run();
      }

   }

   public DirectExecutor(int mode) {
      this.mode = mode;
   }
}
