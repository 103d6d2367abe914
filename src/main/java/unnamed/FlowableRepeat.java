/*
 * Subscribes to its source and forwards items and errors to the observer. When the source
 * completes, that completion is turned into an error sent downstream. A ReferenceDisposable shared
 * with the observer holds the current upstream subscription. The subscriber also serves as an
 * AtomicInteger work counter, so subscribing runs inside a drain loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlowableRepeat<T> extends UpstreamObservable<T, T> {
   public FlowableRepeat(Observable source) {
      super(source);
   }

   @Override
   public final void subscribeActual(Observer<? super T> observer) {
      ReferenceDisposable sa = new ReferenceDisposable();
      // The observer gets the shared disposable before the source is subscribed. This lets it
      // dispose the upstream as soon as one arrives.
      observer.onSubscribe(sa);
      RepeatSubscriber rs = new RepeatSubscriber(observer, sa, this.source);
      // Work-in-progress guard: only the caller that moves the counter up from 0 enters the loop,
      // and any other caller only adds to it.
      if (rs.getAndIncrement() == 0) {
         int missed = 1;
         do {
            rs.source.subscribe(rs);
            // Subtracting the handled count leaves any requests added in the meantime, and the
            // loop repeats until none remain. Nothing shown here raises the counter, so 1 minus 1
            // gives 0 and the loop runs once.
            missed = rs.addAndGet(-missed);
         } while (missed != 0);
      }
   }

   public static final class RepeatSubscriber<T> extends AtomicInteger implements Observer<T> {
      private static final long serialVersionUID = -7098360935104053232L;
      public final Observer<? super T> downstream;
      public final ReferenceDisposable arbiter;
      public final ObservableSource<? extends T> source;

      public RepeatSubscriber(Observer<? super T> downstream, ReferenceDisposable arbiter, ObservableSource<? extends T> source) {
         this.downstream = downstream;
         this.arbiter = arbiter;
         this.source = source;
      }

      @Override
      public final void onNext(T t) {
         this.downstream.onNext(t);
      }

      @Override
      public final void onSubscribe(Disposable d) {
         ReferenceDisposable arbiter = this.arbiter;
         // Puts the new upstream into the shared reference, so disposing that reference reaches
         // the current subscription.
         DisposableHelper.set(arbiter, d);
      }

      @Override
      public final void onError(Throwable throwable) {
         this.downstream.onError(throwable);

      }

      @Override
      public final void onComplete() {
         // Completion always ends in a NullPointerException, which is passed downstream.
         try {
            throw null;
         } catch (Throwable error) {
            AppUtils3.rethrowIfFatal(error);
            this.downstream.onError(error);
         }

      }
   }
}
