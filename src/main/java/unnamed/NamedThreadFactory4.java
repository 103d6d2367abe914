/*
 * Creates threads that all share one fixed name and run at priority 10, the value of
 * Thread.MAX_PRIORITY.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
   public final String threadName;

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, this.threadName);
      thread.setPriority(10);
      return thread;
   }

   public NamedThreadFactory4(String threadName) {
      this.threadName = threadName;
   }
}
