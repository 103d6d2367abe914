/*
 * Adds Hilt injection to an RdBaseActivity. The constructor registers a context-available listener
 * given this activity, and inject() casts generatedComponent() to
 * EWalletOptionDetailActivity_GeneratedInjector, with the injected flag limiting injection to once
 * per instance.
 */
package com.belmelio.app.ui.pp;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.EWalletOptionDetailActivityContextListener;
import unnamed.EWalletOptionDetailActivity_GeneratedInjector;

public abstract class Hilt_EWalletOptionDetailActivity extends RdBaseActivity {
  public boolean injected = false;

  public Hilt_EWalletOptionDetailActivity() {
    addOnContextAvailableListener(new EWalletOptionDetailActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EWalletOptionDetailActivity_GeneratedInjector) generatedComponent()).injectEWalletOptionDetailActivity(((EWalletOptionDetailActivity) this));
    }
  }
}
