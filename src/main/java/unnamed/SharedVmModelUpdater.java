/*
 * A no-argument Kotlin lambda that, when invoked, sets the shared view model's availability to the
 * captured hotel model and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;
import com.belmelio.app.model.HotelAvailabilityModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedVmModelUpdater extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      this.sharedVm.availability.setValue(this.model);
      return Unit.INSTANCE;
   }

   public final HotelAvailabilityModel model;
   public final PpSharedVm sharedVm;

   public SharedVmModelUpdater(PpSharedVm sharedVm, HotelAvailabilityModel model) {
      // The argument 0 gives this Lambda an arity of zero, matching Function0.
      super(0);
      this.sharedVm = sharedVm;
      this.model = model;
   }
}
