/*
 * Runs a channel-based flow whose input and output element types are both T. fuse never changes
 * this instance: it builds a new one over the same upstream with the caller's context, capacity
 * and overflow strategy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ConflatedFlow<T> extends ChannelFlowBase<T, T> {

    public ConflatedFlow(DeferredResult source, CoroutineDispatcher dispatcher) {
        // Capacity is fixed at -3 and overflow at SUSPEND for this constructor, whatever the
        // source.
        super(source, dispatcher, -3, OverflowStrategy.SUSPEND);
    }

    public ConflatedFlow(@NotNull Flow<? extends T> flow, @NotNull CoroutineContext context, int capacity,
                         @NotNull OverflowStrategy onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    @NotNull
    public final ConflatedFlow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull OverflowStrategy onBufferOverflow) {
        return new ConflatedFlow<>(upstream, context, capacity, onBufferOverflow);
    }

}
