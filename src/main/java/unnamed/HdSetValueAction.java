/*
 * Deferred no-argument action that passes the captured price to the view model's setPriceValue
 * when invoked and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HdSetValueAction
  extends BaseLambda
  implements Function0
{
  public final HdSharedViewModel model;
  /**
   * The value is forwarded unchanged, with no rounding or range check here.
   */
  public final double value;
  
  public HdSetValueAction(HdSharedViewModel hdSharedViewModel, double d)
  {
    super(0);
    this.model = hdSharedViewModel;
    this.value = d;
  }
  
  @Override
  public final Object invoke()
  {
    model.setPriceValue(value);
    return Unit.INSTANCE;
  }
}
