/*
 * Spliterator that exposes a source spliterator's elements through a mapping function. Traversal
 * wraps the caller's consumer in mapping consumers, and splitting wraps the split-off part with
 * the same mapper. The size estimate comes straight from the source, since each source element
 * yields exactly one mapped element.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingSpliterator<P_IN, P_OUT> implements Spliterator<P_OUT> {

    public final Spliterator<P_IN> source;

    public final Function<? super P_IN, ? extends P_OUT> mapper;

    @Override
    public final Spliterator<P_OUT> trySplit() {
        Spliterator<P_IN> split = source.trySplit();
        if (split != null) {
            return SpliteratorMapping.wrap(split, mapper);
        } else {
            return null;
        }
    }

    @Override
    public final long estimateSize() {
        return source.estimateSize();
    }

    // clears SORTED, DISTINCT and NONNULL, which mapping may not keep
    @Override
    public final int characteristics() {
        // -262 equals ~0x105. For example, a source reporting ORDERED, SIZED and SORTED (0x54)
        // reports 0x50 here.
        return source.characteristics() & -262;
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        source.forEachRemaining(new MappingForEachConsumer(consumer, mapper));
    }

    @Override
    public final boolean tryAdvance(Consumer consumer) {
        return source.tryAdvance(new MappingConsumer(consumer, mapper));
    }

    public MappingSpliterator(Spliterator<P_IN> source, Function<? super P_IN, ? extends P_OUT> mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
