/*
 * Base for the new rate booking screen that performs its own one-time injection, casting the
 * generated component to RateBookingListener.
 */
package com.belmelio.app.ui.activity;

import unnamed.NewRateBookingInjector;
import unnamed.RateBookingListener;

public abstract class Hilt_NewRateBookingActivity extends RdBaseActivity  {

    public boolean newRateBookingInjected = false;

    public Hilt_NewRateBookingActivity() {
        addOnContextAvailableListener(new NewRateBookingInjector(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeated calls into no-ops, so the activity is injected at most once.
        if (!newRateBookingInjected) {
            newRateBookingInjected = true;
            ((RateBookingListener) this.generatedComponent()).onRateBooking((NewRateBookingActivity) this);
        }
    }
}
