/*
 * Adds Hilt injection to an RdBaseActivity: a listener built with this activity is registered in
 * the constructor, and inject() injects at most once per instance.
 */
package com.belmelio.app.ui.pp;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.PrePaymentBaseActivityContextListener;
import unnamed.PrePaymentBaseActivity_GeneratedInjector;

public abstract class Hilt_PrePaymentBaseActivity extends RdBaseActivity {
  public boolean injected = false;

  public Hilt_PrePaymentBaseActivity() {
    addOnContextAvailableListener(new PrePaymentBaseActivityContextListener(this));
  }

  /**
   * Not final, unlike the other activity bases, so a subclass may override it.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PrePaymentBaseActivity_GeneratedInjector) generatedComponent()).injectPrePaymentBaseActivity(((PrePaymentBaseActivity) this));
    }
  }
}
