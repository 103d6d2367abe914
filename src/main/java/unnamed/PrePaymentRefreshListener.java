/*
 * A Kotlin one-argument callback that ignores its argument, dismisses the loading dialog of the
 * activity it was built with, and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.PrePaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrePaymentRefreshListener extends Lambda implements Function1 {
   public final PrePaymentBaseActivity activity;

   public PrePaymentRefreshListener(PrePaymentBaseActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override public final Object invoke(final Object isCheckedIn) {
      activity.dismissLoadingDialog();
      return Unit.INSTANCE;
   }
}
