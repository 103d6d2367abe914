/*
 * Flowable operator that requests everything from upstream and passes items downstream only while
 * downstream has outstanding requests. With none outstanding, it cancels upstream and signals
 * MissingBackpressureException. The subscriber's own AtomicLong value is that outstanding count:
 * request adds to it, and each emitted item subtracts one.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

public final class PassThroughFlowable<T> extends TransformingSource<T, T> {
  public PassThroughFlowable(FlowableSource source) {
    super(source);
  }
  @Override
  public final void subscribeActual(Holder<? super T> s) {
    upstream.subscribe(new DropSubscriber<T>(s));
  }
  public static final class DropSubscriber<T> extends AtomicLong
  implements Handle<T>, Subscription {
    private static final long serialVersionUID = -3176480756392482682L;
    public final Holder<? super T> downstream;
    public Subscription upstream;
    public boolean done;
    public DropSubscriber(Holder<? super T> downstream) {
      this.downstream = downstream;
    }
    @Override
    public final void onSubscribe(Subscription s) {
      if (SubscriptionValidator.isValidTransition(upstream, s)) {
        upstream = s;
        downstream.onSubscribe(this);
        // The unbounded request is made only after downstream has its subscription, so downstream
        // can request before any item arrives.
        s.request(Long.MAX_VALUE);
      }
    }
    @Override
    public final void onNext(T t) {
      if (done) {
        return;
      }
      // For example, after request(2), two items pass and bring the count to 0; a third item
      // cancels upstream and errors.
      if (get() != 0L) {
        downstream.onNext(t);
        RequestCounter.produced(this, 1L);
      } else {
        upstream.cancel();
        onError(new MissingBackpressureException("could not emit value due to lack of requests"));
      }
    }
    @Override
    public final void onError(Throwable t) {
      // A second terminal error goes to the global error hook instead of downstream, so downstream
      // sees at most one terminal signal.
      if (done) {
        ErrorHooks.report(t);
        return;
      }
      done = true;
      downstream.onError(t);
    }
    @Override
    public final void onComplete() {
      if (done) {
        return;
      }
      done = true;
      downstream.onComplete();
    }
    @Override
    public final void request(long n) {
      // Only amounts the validator accepts are added to the outstanding count.
      if (SubscriptionValidator.isValidRequest(n)) {
        RequestCounter.add(this, n);
      }
    }
    @Override
    public final void cancel() {
      upstream.cancel();
    }
  }
}
