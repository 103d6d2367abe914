/*
 * Defers a call to ChartPartitionHolder.updateTarget until invoked; super(0) marks the function as
 * taking no arguments, and invoke always returns Unit after the update.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lambda that updates {@link #host} with {@link #target}; {@link #index} selects the variant. */
public final class DispatchLambda2
        extends Lambda
        implements Function0 {
    public final int index;

    public final ChartPartitionHolder host;
    public final AnimationTarget target;

    public DispatchLambda2(
            ChartPartitionHolder host,
            AnimationTarget target, int index) {
        super(0);
        this.index = index;
        this.host = host;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        DispatchLambda2 self = DispatchLambda2.this;
        int index = self.index;
        // Index 0 casts target to StoryLayerView and passes null and 6; every other index casts it
        // to the image-owner type and passes Boolean.FALSE and 2. A target of the wrong type fails
        // with ClassCastException.
        switch (index) {
            case 0:
                ChartPartitionHolder.updateTarget(
                        self.host,
                        (StoryLayerView)
                                self.target,
                        null, 6);
                return Unit.INSTANCE;
            default:
                ChartPartitionHolder.updateTarget(
                        self.host,
                        (StorylyLayerImageOwner)
                                self.target,
                        Boolean.FALSE, 2);
                return Unit.INSTANCE;
        }
    }
}
