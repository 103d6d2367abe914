/*
 * Completable that fails at once: each subscriber gets the shared empty disposable and then the
 * stored error, with no completion signal.
 */
package unnamed;

import vn.wellaren.paymentsdk.data.exception.WellarenException;

public final class ErrorObservable extends BaseCompletable {

   public final Throwable error;

   @Override
   public final void subscribeActual(CompletionObserver observer) {
      EmptyObserver empty = EmptyObserver.INSTANCE;
      observer.onSubscribe(empty);
      observer.onError(error);
  }

   public ErrorObservable(WellarenException error) {
      this.error = error;
  }
}
