/*
 * A Maybe observer that keeps its upstream Disposable in itself and tests each value with a
 * predicate. A false result disposes upstream and runs the completion action. A predicate that
 * throws disposes upstream and routes the error to the error consumer. The done flag lets only the
 * first terminal event reach a consumer; later errors go to RxPlugins.onError.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class FilterObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

  private static final long serialVersionUID = -4403180040475402120L;
  public final ThrowingPredicate<? super T> predicate;
  public final ResultConsumer<? super Throwable> onErrorConsumer;
  public final addOnsLayout onCompleteAction;

  public boolean done;

  public FilterObserver(
      ThrowingPredicate<? super T> predicate,
      ResultConsumer<? super Throwable> onError,
      addOnsLayout onComplete) {
    this.predicate = predicate;
    this.onErrorConsumer = onError;
    this.onCompleteAction = onComplete;
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public void onSubscribe(Disposable d) {
    DisposableHelper.setOnce(this, d);
  }

  @Override
  public void onNext(T value) {
    if (done) {
      return;
    }
    // A true result leaves the subscription open and does nothing else.
    boolean result;
    try {
      result = predicate.test(value);
    } catch (Throwable e) {
      ResultKt.rethrowIfFatal(e);
      // Upstream is disposed before the error is reported, so no further values arrive while the
      // consumer runs.
      DisposableHelper.dispose(this);
      onError(e);
      return;
    }

    if (!result) {
      DisposableHelper.dispose(this);
      onComplete();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (done) {
      // An error after a terminal event is passed to the global handler rather than dropped.
      RxPlugins.onError(e);
    } else {
      done = true;
      try {
        onErrorConsumer.accept(e);
      } catch (Throwable ex) {
        ResultKt.rethrowIfFatal(ex);
        // The original error and the consumer's own failure are both kept by wrapping them in a
        // CompositeException.
        RxPlugins.onError(new CompositeException(e, ex));
      }
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }

    done = true;
    try {
      onCompleteAction.run();
    } catch (Throwable ex) {
      ResultKt.rethrowIfFatal(ex);
      RxPlugins.onError(ex);
    }
  }
}
