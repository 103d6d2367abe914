/*
 * A Kotlin one-argument lambda that takes a Number position, converts it to an int and calls
 * holder.onItemAdded with the stored listener and TRUE, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnedItemFunction extends Lambda implements Function1 {
    public final ChartPartitionHolder holder;
    public final StoryListener listener;

    @Override
    public final Object invoke(Object obj) {
        Integer positionStart = ((Number) obj).intValue();
        this.holder.onItemAdded(this.listener, positionStart, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public OwnedItemFunction(ChartPartitionHolder chartPartitionHolder, StoryListener storyListener) {
        super(1);
        this.holder = chartPartitionHolder;
        this.listener = storyListener;
    }
}
