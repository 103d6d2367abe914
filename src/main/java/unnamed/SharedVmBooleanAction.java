/*
 * Zero-argument function that sets the shared view model's payLaterAvailable to the flag captured
 * at construction, then returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedVmBooleanAction extends Lambda implements Function0 {
   public final PpSharedVm viewModel;
   public final boolean flag;

   public SharedVmBooleanAction(final PpSharedVm viewModel, final boolean flag) {
      // Arity 0 matches Function0 for the Kotlin Lambda base.
      super( 0);
      this.viewModel = viewModel;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      // The flag is fixed at construction, so every call writes the same value.
      this.viewModel.payLaterAvailable.setValue(flag);
      return Unit.INSTANCE;
   }
}
