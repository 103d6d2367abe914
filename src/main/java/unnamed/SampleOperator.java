/*
 * Samples a source: each value the main source sends overwrites the latest held value, and each
 * signal from the sampler sends and clears that value downstream. The downstream observer is
 * wrapped so that calls from the two sources are serialized. emitLast picks the subclass. One
 * subclass drops a value still held at completion; the other sends it before completing, using a
 * counter to keep that flush from racing a sample tick. An error or completion from either source
 * disposes the other and ends the stream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleOperator<T> extends DelegatingTransform<T, T> {
   public final boolean emitLast;
   public final ObservableSource<?> sampler;

   public SampleOperator(ObservableSource<T> source, ObservableSource<?> sampler, boolean emitLast) {
      super(source);
      this.sampler = sampler;
      this.emitLast = emitLast;
   }

   @Override
   public final void subscribeActual(Observer<? super T> observer) {
      // The main source and the sampler may signal on different threads, so downstream calls go
      // through SerializedObserver.
      SerializedObserver serializedObserver = new SerializedObserver(observer);
      if (this.emitLast) {
         this.delegate.subscribe(new SampleEmitLastSubscriber(this.sampler, serializedObserver));
      } else {
         this.delegate.subscribe(new SampleNoLastSubscriber(this.sampler, serializedObserver));
      }

   }

   /**
    * The AtomicReference value is the latest value not yet sampled, and null means there is none,
    * so null source values cannot be told apart from no value.
    */
   public abstract static class SampleMainSubscriber<T> extends AtomicReference<T> implements Observer<T>, Disposable {
      private static final long serialVersionUID = -3517602651313910099L;
      public final Observer<? super T> downstream;
      /**
       * Holds the sampler's disposable. It is set only once, by OtherSubscriber.onSubscribe.
       */
      public final AtomicReference<Disposable> other = new AtomicReference();
      public final ObservableSource<?> sampler;
      public Disposable upstream;

      public SampleMainSubscriber(ObservableSource sampler, SerializedObserver downstream) {
         this.downstream = downstream;
         this.sampler = sampler;
      }

      @Override
      public final void dispose() {
         // Disposal stops the sampler first, then the main source.
         DisposableHelper.dispose(this.other);
         this.upstream.dispose();
      }

      public abstract void completion();

      public abstract void emit();

      @Override
      public final void onComplete() {
         DisposableHelper.dispose(this.other);
         this.completion();
      }

      @Override
      public final void onError(Throwable error) {
         DisposableHelper.dispose(this.other);
         this.downstream.onError(error);
      }

      @Override
      public final void onNext(T value) {
         // Each value replaces the previous one. If 1, 2 and 3 arrive between two ticks, only 3 is
         // sent.
         this.lazySet(value);
      }

      @Override
      public final void onSubscribe(Disposable disposable) {
         // validate rejects a second subscription. Downstream receives onSubscribe before the
         // sampler is subscribed, so it can dispose early.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
            // The sampler is subscribed only if no sampler disposable is stored yet.
            if (this.other.get() == null) {
               OtherSubscriber otherSubscriber = new OtherSubscriber(this);
               this.sampler.subscribe(otherSubscriber);
            }
         }

      }
   }

   public static final class OtherSubscriber<T> implements Observer<Object> {
      public final SampleMainSubscriber<T> parent;

      public OtherSubscriber(SampleMainSubscriber<T> parent) {
         this.parent = parent;
      }

      @Override
      public final void onComplete() {
         SampleMainSubscriber<T> parent = this.parent;
         // When the sampler completes, the main source is disposed and completion runs, so with
         // emitLast the held value is still flushed.
         parent.upstream.dispose();
         parent.completion();
      }

      @Override
      public final void onError(Throwable error) {
         SampleMainSubscriber<T> parent = this.parent;
         parent.upstream.dispose();
         parent.downstream.onError(error);
      }

      @Override
      public final void onNext(Object value) {
         // The sampler's value is ignored; only the timing of its signal matters.
         this.parent.emit();
      }

      @Override
      public final void onSubscribe(Disposable disposable) {
         DisposableHelper.setOnce(this.parent.other, disposable);
      }
   }

   public static final class SampleNoLastSubscriber<T> extends SampleMainSubscriber<T> {
      private static final long serialVersionUID = -3029755663834015785L;

      public SampleNoLastSubscriber(ObservableSource sampler, SerializedObserver downstream) {
         super(sampler, downstream);
      }

      @Override
      public final void completion() {
         this.downstream.onComplete();
      }

      @Override
      public final void emit() {
         // getAndSet clears the slot, so each value is sent at most once, and a tick with no new
         // value sends nothing.
         T value = this.getAndSet(null);
         if (value != null) {
            this.downstream.onNext(value);
         }

      }
   }

   public static final class SampleEmitLastSubscriber<T> extends SampleMainSubscriber<T> {
      private static final long serialVersionUID = -3029755663834015785L;
      /**
       * Set before wip is touched, so a drain that is already running sees it on its next pass.
       */
      public volatile boolean hasPendingComplete;
      public final AtomicInteger wip = new AtomicInteger();

      public SampleEmitLastSubscriber(ObservableSource sampler, SerializedObserver downstream) {
         super(sampler, downstream);
      }

      @Override
      public final void completion() {
         this.hasPendingComplete = true;
         // If a drain is already running, this call only raises the counter, and that loop then
         // sends the held value and completes.
         if (this.wip.getAndIncrement() == 0) {
            T value = this.getAndSet(null);
            if (value != null) {
               this.downstream.onNext(value);
            }

            this.downstream.onComplete();
         }

      }

      @Override
      public final void emit() {
         // Drain loop: emit the latest value and finish once completion is pending.
         if (this.wip.getAndIncrement() == 0) {
            do {
               // The flag is read before the value is taken, so a value stored before completion
               // is sent ahead of onComplete.
               boolean pendingComplete = this.hasPendingComplete;
               T value = this.getAndSet(null);
               if (value != null) {
                  this.downstream.onNext(value);
               }

               if (pendingComplete) {
                  this.downstream.onComplete();
                  return;
               }
            } while(this.wip.decrementAndGet() != 0);
         }

      }
   }
}
