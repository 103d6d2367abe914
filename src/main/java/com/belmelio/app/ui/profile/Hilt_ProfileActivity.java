/*
 * Registers a context-available listener in the constructor, and inject() injects ProfileActivity
 * through its component only on the first call, using an injected flag separate from the base
 * class's.
 */
package com.belmelio.app.ui.profile;

import unnamed.ProfileActivityInjector;
import unnamed.ProfileInjector;

public abstract class Hilt_ProfileActivity extends ProfileBaseActivity {
  public boolean injected = false;

  public Hilt_ProfileActivity() {
    super();
    addOnContextAvailableListener(new ProfileInjector(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ProfileActivityInjector) generatedComponent()).injectProfileActivity((ProfileActivity) this);
    }
  }
}
