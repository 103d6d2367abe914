/*
 * Zero-argument Kotlin function object that, when invoked, passes the held view model to the
 * class's static initialize and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function0 {
  public final HdSharedViewModel viewModel;

  public ViewModelInitializer(HdSharedViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    HdSharedViewModel.initialize(this.viewModel);
    return Unit.INSTANCE;
  }
}
