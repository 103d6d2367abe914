/*
 * Callable reference to ChartViewModel.onSeekEnded, invoked with the stored view model as receiver
 * and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekEndedAction extends FunctionReferenceBase implements Function0 {
  public SeekEndedAction(ChartViewModel viewModel) {
    super(0, viewModel, ChartViewModel.class, "onSeekEnded", "onSeekEnded()V", 0);
  }

  @Override
  public final Object invoke() {
    ChartViewModel.onSeekEnded((ChartViewModel)this.receiver);
    return Unit.INSTANCE;
  }
}
