/*
 * Creates threads for submitted runnables, naming each from a shared counter that starts at one
 * and rises with every thread made, and sets every thread to one below normal priority.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} for Gcm threads.
 */
public final class GcmThreadFactory implements ThreadFactory {

  public final AtomicInteger threadCounter = new AtomicInteger(1);

  @Override
  public Thread newThread(@NonNull final Runnable runnable) {
    Thread thread =
                new Thread(runnable, JsonUtils.buildName(20, "gcm-task#",
                    threadCounter.getAndIncrement()));

    // NORM_PRIORITY minus one is 4, so these threads rank just below threads at default priority.
    thread.setPriority(Thread.NORM_PRIORITY - 1);

    return thread;
  }
}
