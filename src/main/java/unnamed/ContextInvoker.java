/*
 * A zero-argument Kotlin function that, when invoked, calls ChartPartitionHolder.update on the
 * stored holder with the stored target. The mode chooses the cast, the flag and the last argument,
 * and the function returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextInvoker extends Lambda implements Function0 {
    public final int mode;
    public final ChartPartitionHolder holder;
    public final AnimationTarget target;

    public ContextInvoker(ChartPartitionHolder apiService, AnimationTarget request, int mode) {
        super(0);
        this.mode = mode;
        this.holder = apiService;
        this.target = request;
    }

    @Override
    public final Object invoke() {
        Unit invoke0;
        int i = this.mode;
        ChartPartitionHolder apiService = this.holder;
        AnimationTarget request = this.target;
        switch (i) {
            // Mode 0 needs the target to be a ReportItem and passes false with 2; mode 1 needs a
            // StoryLayerImageOwner and passes true with 2.
            case 0:
                ChartPartitionHolder.update(apiService, (ReportItem) request, Boolean.FALSE, 2);
                invoke0 = Unit.INSTANCE;
                break;
            case 1:
                ChartPartitionHolder.update(apiService, (StoryLayerImageOwner) request, Boolean.TRUE, 2);
                invoke0 = Unit.INSTANCE;
                break;
            // Any other mode casts the target to StoryLayer and passes null with 6; a target of
            // the wrong type for its mode throws ClassCastException.
            default:
                ChartPartitionHolder.update(apiService, (StoryLayer) request, null, 6);
                invoke0 = Unit.INSTANCE;
                break;
        }
        return invoke0;
    }
}
