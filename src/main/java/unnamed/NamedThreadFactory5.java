/*
 * Thread factory that gives each created thread the same fixed name and sets its daemon flag from
 * the constructor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory5 implements ThreadFactory {
   public final String name;
   public final boolean daemon;

   @Override
   public final Thread newThread(Runnable runnable) {
      // Every thread shares one name, so the name cannot tell threads apart.
      Thread thread = new Thread(runnable, this.name);
      thread.setDaemon(this.daemon);
      return thread;
   }

   public NamedThreadFactory5(String name, boolean daemon) {
      this.name = name;
      this.daemon = daemon;
   }
}
