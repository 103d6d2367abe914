package unnamed;

public class SettableCancelFuture implements CancelableFuture {

  public boolean cancelled;
  public boolean done;
  public CancelableTask delegate;

  public void onCancelled() {
  }

  public final boolean isDone() {
    return done;
  }

  @Override
  public final boolean isCancelled() {
    synchronized (this) {
      // Also reports cancelled when the delegate was cancelled on its own, not through this
      // future.
      return cancelled || (delegate != null && delegate.isCancelled());
    }
  }

  public boolean cancel(boolean mayInterruptIfRunning) {
    // mayInterruptIfRunning is ignored.
    return cancel();
  }

  @Override
  public boolean cancel() {
    CancelableTask toCancel;
    synchronized (this) {
      if (done) {
        return false;
      }
      // A repeat cancel returns true without cancelling the delegate or calling onCancelled again.
      if (cancelled) {
        return true;
      }
      cancelled = true;
      toCancel = delegate;
      delegate = null;
    }
    // The delegate is cancelled outside the lock so its callbacks never run while this monitor is
    // held.
    if (toCancel != null) {
      toCancel.cancel();
    }
    onCancelled();
    return true;
  }

  /**
   * The set value is ignored if the future is already done. Returns whether the value was set.
   */
  @Override
  public boolean setDelegate(CancelableTask delegate) {
    synchronized (this) {
      if (done) {
        return false;
      }
      this.delegate = delegate;
      return true;
    }
  }

  /**
   * The completion is ignored if the future is already done or cancelled.
   *
   * Returns whether it succeeded.
   */
  public boolean setDone() {
    synchronized (this) {
      if (cancelled) {
        return false;
      }
      if (done) {
        return false;
      }
      done = true;
      // Completion drops the delegate so a later cancel cannot reach it.
      delegate = null;
      return true;
    }
  }

  // A completed and a cancelled instance are created here but not kept.
  static {
    new SettableCancelFuture() {
      {
        setDone();
      }
    };
    new SettableCancelFuture() {
      {
        cancel();
      }
    };
  }
}
