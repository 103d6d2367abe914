/*
 * Defers injection of the booking-voucher activity until the context-aware hook reports a context;
 * onContextAvailable ignores that context and calls the activity's inject().
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInitializer implements OnContextAvailableListener {
  public final BookingVoucherBaseActivity component;

  public ContextInitializer(BookingVoucherBaseActivity component) {
    this.component = component;
  }

  @Override
  public final void onContextAvailable(Context context) {
    component.inject();
  }
}
