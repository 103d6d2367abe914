/*
 * Deferred no-argument action. When invoked, it sets the shared view model's query state to the
 * string captured at construction and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearQueryAction
  extends kotlin.jvm.internal.Lambda
  implements Function0
{
  public final PnSharedViewModel viewModel;
  public final String query;
  
  public ClearQueryAction(PnSharedViewModel pnSharedViewModel, String str)
  {
    super(0);
    this.viewModel = pnSharedViewModel;
    this.query = str;
  }
  
  @Override
  public final Object invoke()
  {
    // The captured string is written unchanged.
    viewModel.queryState.setValue(query);
    return Unit.INSTANCE;
  }
}
