/*
 * Function0 wrapper that calls ChartViewModel.onSeekStarted on the bound view model each time it
 * is invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekStartedFunction extends FunctionReferenceImpl implements Function0<Unit> {
    public SeekStartedFunction(ChartViewModel chartViewModel) {
        super(0, chartViewModel, ChartViewModel.class, "onSeekStarted", "onSeekStarted()V", 0);
    }

    @Override
    public final Unit invoke() {
        ChartViewModel.onSeekStarted((ChartViewModel) this.receiver);
        return Unit.INSTANCE;
    }
}
