/*
 * Defers a replay call: nothing happens until call(), which invokes replay on the stored source
 * with the stored buffer size, time, unit and scheduler and returns what it gives back.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ReplayCallable<T> implements Callable {
  public final MaybeBase<T> source;

  public final int bufferSize;

  public final long time;

  public final TimeUnit unit;

  public final Scheduler scheduler;

  public ReplayCallable(MaybeBase<T> source, int bufferSize, long time, TimeUnit unit, Scheduler scheduler) {
    this.source = source;
    this.bufferSize = bufferSize;
    this.time = time;
    this.unit = unit;
    this.scheduler = scheduler;
  }

  @Override
  public final Object call() throws Exception {
    return source.replay(bufferSize, time, unit, scheduler);
  }
}
