/*
 * Runs background work and posts its outcome as message 3 to the owner's handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class MessageFutureTask extends FutureTask<Object> {
   public final AsyncTaskBase2 owner;

   public MessageFutureTask(AsyncTaskBase2 task, Work work) {
      super(work);
      this.owner = task;
   }

   @Override
   public final void done() {
      AsyncTaskBase2 task = this.owner;
      try {
         // get() does not block here, because done() runs only after the task has finished.
         Object result = this.get();
         Handler handler = task.handler;
         // If there is no handler, the result is dropped.
         if (handler != null) {
            handler.obtainMessage(3, result).sendToTarget();
         }

      } catch (ExecutionException e) {
         // A failure in the work is rethrown with its original cause.
         throw new RuntimeException("An error occurred while executing background work", e.getCause());
      } catch (Exception ignored) {
         Handler handler = task.handler;
         if (handler != null) {
            handler.obtainMessage(3, null).sendToTarget();
         }
      }
   }
}
