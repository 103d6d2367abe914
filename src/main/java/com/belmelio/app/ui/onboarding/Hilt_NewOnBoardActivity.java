package com.belmelio.app.ui.onboarding;

import com.belmelio.app.ui.activity.login.SocialLoginActivity;

import unnamed.NewOnBoardActivityContextListener;
import unnamed.NewOnBoardActivity_GeneratedInjector;

/**
 * The listener is added in the constructor, before the activity has a context.
 */
public abstract class Hilt_NewOnBoardActivity extends SocialLoginActivity {
  public boolean injected = false;

  public Hilt_NewOnBoardActivity() {
    addOnContextAvailableListener(new NewOnBoardActivityContextListener(this));
  }

  @Override
  public final void inject() {
    // Set before injecting, so repeated calls do nothing.
    if (!injected) {
      injected = true;
      NewOnBoardActivity_GeneratedInjector injector = (NewOnBoardActivity_GeneratedInjector) OHkyJggVkZ();
      NewOnBoardActivity activity = (NewOnBoardActivity) this;
      // The injector takes no argument; the cast above still checks the type.
      injector.injectNewOnBoardActivity();
    }
  }
}
