/*
 * Adds Hilt injection to a PrePaymentBaseActivity subclass: the constructor registers a
 * context-available listener built with this activity, and the final inject() passes the activity
 * to its injector at most once.
 */
package com.belmelio.app.ui.pp;

import unnamed.BookingPayNowActivityContextListener;
import unnamed.BookingPayNowActivity_GeneratedInjector;

public abstract class Hilt_BookingPayNowActivity extends PrePaymentBaseActivity {
  public boolean injected = false;

  public Hilt_BookingPayNowActivity() {
    addOnContextAvailableListener(new BookingPayNowActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((BookingPayNowActivity_GeneratedInjector) generatedComponent()).injectBookingPayNowActivity(((BookingPayNowActivity) this));
    }
  }
}
