package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, sets the view model's paymentMethod to value and returns Unit.
 */
public final class SharedVmClearAction extends Lambda implements Function0 {
   public final PpSharedVm vm;
   public final String value;

   public SharedVmClearAction(PpSharedVm vm, String value) {
      super(0);
      this.vm = vm;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      this.vm.paymentMethod.setValue(this.value);
      return Unit.INSTANCE;
   }
}
