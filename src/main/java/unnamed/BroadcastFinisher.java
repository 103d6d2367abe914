/*
 * Wraps a broadcast's PendingResult and schedules an IntentDispatchTask for the intent 9500 ms
 * after construction; finish completes the broadcast and cancels that task.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BroadcastFinisher {

  public final Intent intent;
  public final BroadcastReceiver.PendingResult pendingResult;
  public final ScheduledFuture<?> timeoutFuture;
  public boolean finished = false;

  public BroadcastFinisher(final Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduledExecutor) {
    this.intent = intent;
    this.pendingResult = pendingResult;
    timeoutFuture = scheduledExecutor.schedule(new IntentDispatchTask(this, intent), 9500L, TimeUnit.MILLISECONDS);
  }

  /**
   * Synchronized together with the finished flag so that pendingResult.finish runs at most once,
   * even when called repeatedly or from several threads; cancel(false) lets an already running
   * task complete.
   */
  public final synchronized void finish() {
    if (!finished) {
      pendingResult.finish();
      timeoutFuture.cancel(false);
      finished = true;
    }
  }
}
