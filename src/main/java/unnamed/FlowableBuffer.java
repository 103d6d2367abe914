/*
 * Delays every source item by bufferSize positions. Each subscription gets its own queuing
 * subscriber, and items leave the queue only when a newer one pushes them out. Whatever is still
 * queued at completion is dropped, so the last bufferSize items never reach the observer, while
 * errors and disposal pass straight through.
 */
package unnamed;

import java.util.ArrayDeque;

public final class FlowableBuffer<T> extends DelegatingTransform<T, T> {
    public final int bufferSize;
    
    public static final class BufferExactSubscriber<T> extends ArrayDeque<T> implements Observer<T>, Disposable {
        private static final long serialVersionUID = -3807491841935125653L;
        public final int count;
        public final Observer<? super T> downstream;
        public Disposable upstream;
        
        public BufferExactSubscriber(Observer<? super T> actual, int count) {
            // super(count) only sets the deque's starting capacity; the count field is what limits
            // the queue.
            super(count);
            this.downstream = actual;
            this.count = count;
        }
        
        // Holds back the most recent count items; older ones are passed on once the queue is full
        @Override
        public final void onNext(T value) {
            // With count 2 and items A, B, C: A and B are queued, then C finds the queue full, so
            // A is emitted and B and C remain.
            if (count == size()) {
                downstream.onNext(poll());
            }
            
            offer(value);
        }
        
        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
        
        @Override
        public final void dispose() {
            upstream.dispose();
        }
        
        @Override
        public final void onComplete() {
            // Nothing left in the queue is flushed before completing.
            downstream.onComplete();
        }
        
        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }
    }
    
    public FlowableBuffer(ObservableSource<T> source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
    }
    
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(new BufferExactSubscriber<T>(observer, bufferSize));
    }
}
