/*
 * A Completable that subscribes to its source on the calling thread and delivers completion or
 * error to the downstream observer on the scheduler. SubscribeOnObserver receives the upstream
 * signal, stores any error and schedules itself. When run, it forwards the stored outcome. The
 * observer itself holds the current disposable: first the upstream one, then the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn extends Completable {
  public final MetadataListener source;
  public final Scheduler scheduler;

  /**
   * The observer extends AtomicReference so it can hold, as a single Disposable reference, the
   * upstream subscription or the pending scheduled delivery. dispose cancels whichever one it
   * holds at that moment.
   */
  public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    /**
     * Needed because AtomicReference is Serializable.
     */
    private static final long serialVersionUID = 8571289934935992137L;
    public final CompletableObserver downstream;
    public Throwable error;
    public final Scheduler scheduler;

    @Override
    public final void run() {
      Throwable th = this.error;
      CompletableObserver completableObserver = this.downstream;
      if (th != null) {
        // The error is cleared before onError is called, so the observer does not keep a reference
        // to the Throwable after delivery.
        this.error = null;
        completableObserver.onError(th);
      } else {
        completableObserver.onComplete();
      }
    }

    @Override
    public final void onError(Throwable th) {
      // The error must be stored before scheduling, because run reads it to decide between onError
      // and onComplete.
      this.error = th;
      // Swaps the upstream disposable for the scheduled task, so a later dispose cancels the
      // pending delivery.
      DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
      // Only the first subscription is forwarded downstream. The observer passes itself down, so a
      // downstream dispose cancels through it.
      if (DisposableHelper.setOnce(this, disposable)) {
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public final void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
      DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    public SubscribeOnObserver(CompletableObserver completableObserver, Scheduler scheduler) {
      this.downstream = completableObserver;
      this.scheduler = scheduler;
    }
  }

  public SingleSubscribeOn(MetadataListener metadataListener, Scheduler2 scheduler2) {
    this.source = metadataListener;
    this.scheduler = scheduler2;
  }

  @Override
  public final void subscribeActual(CompletableObserver completableObserver) {
    // The wrapper is handed to the source on the current thread; only the terminal signals move to
    // the scheduler.
    this.source.onMetadata(new SubscribeOnObserver(completableObserver, this.scheduler));
  }
}
