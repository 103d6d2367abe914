/*
 * Connects a source and a completion-only trigger to one parent observer, which forwards items and
 * coordinates termination through two volatile flags. Whichever side completes second sees the
 * other's flag and completes downstream. An error on either side disposes the opposite
 * subscription. Every downstream signal passes through StringUtils2 helpers that share the
 * parent's own AtomicInteger state and its errors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the source's items and completes once both the source and {@link #trigger} have
 * completed; an error from either side disposes the other and is passed downstream.
 */
public final class ObservableTakeUntil<T>
        extends DelegatingTransform<T, T> {

    public final MetadataListener trigger;

    public ObservableTakeUntil(
                Observable<T> source,
                MetadataListener other)
    {
        super(source);
        this.trigger = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ObservableTakeUntil<T> self = ObservableTakeUntil.this;

        TakeUntilMainObserver<T> parent =
                new TakeUntilMainObserver<T>(observer);

        // onSubscribe is sent before either side is subscribed, so downstream can dispose both
        // from the start.
        observer.onSubscribe(parent);

        self.delegate
                .subscribe(
                parent);

        // The trigger is attached after the source and reports only completion or error, through
        // otherObserver.
        self.trigger
                .onMetadata(parent.otherObserver);
    }

    public static final class TakeUntilMainObserver<T>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = -4592979584110982903L;

        public final Observer<? super T> downstream;

        public final TakeUntilOtherObserver otherObserver;
        public final AtomicError errors;

        public final AtomicReference<Disposable> mainDisposable;

        /** {@code true} once the source completed. */
        public volatile boolean mainComplete;

        /** {@code true} once the other side completed. */
        public volatile boolean otherComplete;

        /**
         * otherObserver receives a back-reference to this parent because it is a static nested
         * class with no outer instance.
         */
        public TakeUntilMainObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.mainDisposable = new AtomicReference<Disposable>();
            this.otherObserver = new TakeUntilOtherObserver(this);
            this.errors = new AtomicError();
        }

        @Override
        public final void dispose() {
            TakeUntilMainObserver<T> self = TakeUntilMainObserver.this;
            DisposableHelper.dispose(self.mainDisposable);
            DisposableHelper.dispose(self.otherObserver);
        }

        @Override
        public final void onComplete() {
            TakeUntilMainObserver<T> self = TakeUntilMainObserver.this;
            // Example: if the source completes first, mainComplete is set while otherComplete is
            // still false, so nothing is sent; the trigger's later onComplete finds mainComplete
            // true and completes downstream.
            self.mainComplete = true;
            if (self.otherComplete) {
                final AtomicError errors2 = self.errors;
                StringUtils2.serializeComplete(
                        self.downstream, self, errors2);
            }
        }

        @Override
        public final void onError(Throwable e) {
            TakeUntilMainObserver<T> self = TakeUntilMainObserver.this;
            // A source error disposes the trigger subscription before erroring downstream.
            DisposableHelper.dispose(self.otherObserver);

            StringUtils2.serializeError(self.downstream, e,
                    self, self.errors);
        }

        @Override
        public final void onNext(T value) {
            TakeUntilMainObserver<T> self = TakeUntilMainObserver.this;
            final AtomicError errors2 = self.errors;
            StringUtils2.serializeNext(
                    self.downstream, value, self, errors2);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            TakeUntilMainObserver<T> self = TakeUntilMainObserver.this;
            // setOnce fits here because the source is subscribed only once.
            DisposableHelper.setOnce(self.mainDisposable, d);
        }

        /** Observes the other side and reports to the main observer. */
        public static final class TakeUntilOtherObserver
                extends AtomicReference<Disposable>
                implements CompletableObserver {

            private static final long serialVersionUID = -2935427570954647017L;

            public final TakeUntilMainObserver<?> parent;

            public TakeUntilOtherObserver(TakeUntilMainObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public final void onComplete() {
                TakeUntilMainObserver<?> other2 = this.parent;
                // This mirrors the parent's onComplete with the flags swapped: each side writes
                // its own volatile flag before reading the other's, so at least one side sees both
                // flags set.
                other2.otherComplete = true;
                if (other2.mainComplete) {
                    final AtomicError errors2 = other2.errors;

                    final Observer<?> actual2 =
                            other2.downstream;

                    StringUtils2.serializeComplete(
                            actual2, other2, errors2);
                }
            }

            @Override
            public final void onError(Throwable e) {
                TakeUntilMainObserver<?> other2 = this.parent;
                // A trigger error disposes the source subscription, then errors downstream.
                DisposableHelper.dispose(other2.mainDisposable);

                final AtomicError errors2 = other2.errors;

                final Observer<?> actual2 =
                        other2.downstream;

                StringUtils2.serializeError(
                        actual2, e, other2, errors2);
            }

            @Override
            public final void onSubscribe(Disposable d) {
                // This observer is itself the AtomicReference holding the trigger's Disposable,
                // which the parent's dispose and onError target.
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
