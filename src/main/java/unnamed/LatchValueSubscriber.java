/*
 * Stores each onNext value over the last one; onError clears it, records the error, then counts
 * down.
 */
package unnamed;

public final  class LatchValueSubscriber<T> extends BaseSubscriber<T> {

  @Override
  public final void onError(Throwable error) {
    value = null;
      this.error = error;
    countDown();
  }

  @Override
  public final void onNext(T t) {
    value = t;
  }


}
