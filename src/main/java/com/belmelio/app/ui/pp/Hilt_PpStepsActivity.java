/*
 * Adds Hilt injection to a PostPaymentBaseActivity: the constructor registers a
 * PpStepsActivityInjector listener for this activity, and the final inject() runs injection once
 * per instance.
 */
package com.belmelio.app.ui.pp;

import unnamed.PpStepsActivity_GeneratedInjector;
import unnamed.PpStepsActivityInjector;

public abstract class Hilt_PpStepsActivity extends PostPaymentBaseActivity {
  public boolean injected = false;

  public Hilt_PpStepsActivity() {
    addOnContextAvailableListener(new PpStepsActivityInjector(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((PpStepsActivity_GeneratedInjector) generatedComponent()).injectPpStepsActivity(((PpStepsActivity) this));
    }
  }
}
