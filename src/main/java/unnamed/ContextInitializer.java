package unnamed;

import android.content.Context;

public final class ContextInitializer implements ContextAvailableListener {
  public final BookingVoucherBaseActivity component;

  public ContextInitializer(BookingVoucherBaseActivity component) {
    this.component = component;
  }

  /**
   * Injects the activity's dependencies once notified that a context is available.
   */
  @Override
  public final void initialize(Context context) {
    component.inject();
  }
}
