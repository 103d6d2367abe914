/*
 * Registers a context-available listener in the constructor; inject() injects ProfileBaseActivity
 * through its component on the first call only, and is not final, so subclasses can override it.
 */
package com.belmelio.app.ui.profile;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.ProfileActivityCallback;
import unnamed.ProfileBaseContextListener;

public abstract class Hilt_ProfileBaseActivity extends RdBaseActivity {
  public boolean injected = false;

  public Hilt_ProfileBaseActivity() {
    super();
    addOnContextAvailableListener(new ProfileBaseContextListener(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ProfileActivityCallback) generatedComponent()).onProfileActivity((ProfileBaseActivity) this);
    }
  }
}
