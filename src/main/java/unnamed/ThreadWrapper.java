/*
 * Supplies ThreadOwner through getThread with the single non-null thread given at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadWrapper extends ThreadOwner {
   @NotNull
   public final Thread thread;

   @Override
   @NotNull
   public final Thread getThread() {
      return this.thread;
   }

   public ThreadWrapper(@NotNull Thread thread) {
      this.thread = thread;
   }
}
