/*
 * Adapts a DialogCompletableSubscriber into a Single. Each subscription creates a CreateEmitter,
 * hands it to the observer first and then to the subscriber, which signals through it. The emitter
 * keeps an atomic Disposable reference that becomes DISPOSED on the first completion, error or
 * dispose(), so at most one of onComplete or onError reaches the downstream observer. Errors that
 * arrive after that go to RxPlugins.onError, while late completions are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import vn.wellaren.paymentsdk.ui.service.ProgressService.DialogCompletableSubscriber;

public final class SingleCreate extends Single {
   public final SingleSource source;

   public SingleCreate(DialogCompletableSubscriber subscriber) {
      this.source = subscriber;
   }

   @Override
   public final void subscribeActual(CompletableObserver observer) {
      CreateEmitter emitter = new CreateEmitter(observer);
      // onSubscribe runs before the source does, so the observer can dispose the emitter before
      // any signal is sent.
      observer.onSubscribe(emitter);

      try {
         ((DialogCompletableSubscriber) this.source).subscribe(emitter);
      } catch (Throwable error) {
         // Anything the subscriber throws goes to rethrowIfFatal first, and otherwise is sent
         // downstream as an error through the emitter.
         ResultKt.rethrowIfFatal(error);
         emitter.emitError(error);
      }
   }

   public static final class CreateEmitter extends AtomicReference<Disposable> implements SingleEmitter, Disposable {
      private static final long serialVersionUID = -2467358622224974244L;
      public final CompletableObserver downstream;

      public CreateEmitter(CompletableObserver observer) {
         this.downstream = observer;
      }

      @Override
      public final String toString() {
         Object[] args = new Object[] {CreateEmitter.class.getSimpleName(), super.toString()};
         String text = String.format("%s{%s}", args);
         return text;
      }

      public final void emitError(Throwable th) {
         // A null throwable is replaced by a NullPointerException, so downstream onError never
         // receives null.
         Throwable error = th == null
                 ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
                 : th;

         boolean delivered;
         Object current = this.get();
         DisposableHelper disposed = DisposableHelper.DISPOSED;
         Disposable previous;
         // The plain get skips the swap when already disposed; getAndSet then lets only one caller
         // see a non-DISPOSED previous value, so onError runs at most once.
         if (current != disposed && (previous = this.getAndSet(disposed)) != disposed) {
            try {
               this.downstream.onError(error);
            } finally {
               // The finally disposes the previously held resource even when onError throws;
               // previous is null if none was ever set.
               if (previous != null) {
                  previous.dispose();
               }

            }
            delivered = true;
         } else {
            delivered = false;
         }

         // Errors that could not be delivered go to the global handler
         if (!delivered) {
            RxPlugins.onError(th);
         }
      }

      public final void emitComplete() {
         Object current = this.get();
         DisposableHelper disposed = DisposableHelper.DISPOSED;
         if (current != disposed) {
            // Same one-shot swap as emitError; a completion after dispose or after an error is
            // dropped silently and nothing is reported.
            Disposable previous = this.getAndSet(disposed);
            if (previous != disposed) {
               try {
                  this.downstream.onComplete();
               } finally {
                  if (previous != null) {
                     previous.dispose();
                  }

               }
            }
         }
      }

      @Override
      public final void dispose() {
         // Swaps in DISPOSED and disposes the held resource, which also stops any later completion
         // or error from reaching downstream.
         DisposableHelper.dispose(this);
      }
   }
}
