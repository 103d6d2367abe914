/*
 * A Single that waits until subscription to call its supplier and then subscribes the observer to
 * the returned source. Each subscription calls the supplier again.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends Single<T> {
  public final Callable<? extends SingleSource<? extends T>> singleSupplier;

  public SingleDefer(Callable<? extends SingleSource<? extends T>> callable) {
    this.singleSupplier = callable;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super T> observer) {
    SingleSource singleSource;
    try {
      Object source = this.singleSupplier.call();
      // The null check sits inside the try, so a null source goes down the same error path as an
      // exception from the supplier.
      ObjectHelper.requireNonNull(source, "The singleSupplier returned a null SingleSource");
      singleSource = (SingleSource) source;
    } catch (Throwable th) {
      AppUtils3.rethrowIfFatal(th);
      // The observer protocol needs onSubscribe before any other signal, so an empty disposable is
      // sent before the error.
      observer.onSubscribe(EmptyDisposable.INSTANCE);
      observer.onError(th);
      return;
    }
    singleSource.subscribe(observer);
  }
}
