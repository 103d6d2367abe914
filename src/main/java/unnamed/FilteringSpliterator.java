/*
 * Wraps a source spliterator and yields only the elements the predicate accepts, passing itself to
 * the source as the consumer that receives one element at a time.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class FilteringSpliterator implements Spliterator, Consumer<Object> {
    public final Predicate filter;
    public Object pending;
    public final Spliterator source;

    public FilteringSpliterator(Spliterator spliterator, Predicate predicate) {
        this.source = spliterator;
        this.filter = predicate;
        this.pending = null;
    }

    @Override
    public final void accept(Object t) {
        this.pending = t;
    }

    @Override
    public final int characteristics() {
        // Masking with 277 clears SIZED and SUBSIZED, because filtering makes the exact count
        // unknown.
        return this.source.characteristics() & 277;
    }

    @Override
    public final long estimateSize() {
        // Without knowing how many elements pass, the wrapper reports half the source estimate, so
        // a source of 10 gives 5.
        return this.source.estimateSize() / 2;
    }

    @Override
    public final Comparator<Object> getComparator() {
        return this.source.getComparator();
    }

    @Override
    public final boolean tryAdvance(Consumer consumer) {
        // Each source step calls accept, which parks the element in pending, and the loop keeps
        // pulling until one element passes or the source runs out.
        while (this.source.tryAdvance(this)) {
            try {
                if (this.filter.test(this.pending)) {
                    consumer.accept(this.pending);
                    return true;
                }
            } finally {
                // Clearing pending in finally, even when the test or the consumer throws, keeps a
                // stale element from lingering.
                this.pending = null;
            }
        }
        return false;
    }

    @Override
    public final Spliterator<Object> trySplit() {
        Spliterator spliteratorTrySplit = this.source.trySplit();
        if (spliteratorTrySplit == null) {
            return null;
        }
        Predicate predicate = this.filter;
        // Calling getClass throws NullPointerException early if the filter is null.
        predicate.getClass();
        return new FilteringSpliterator(spliteratorTrySplit, predicate);
    }
}
