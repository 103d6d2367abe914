/*
 * Hooks Hilt injection into an onboarding activity that extends SocialLoginActivity: the
 * constructor registers a listener that calls inject() once a context is available, and the
 * injected flag keeps the injector to one run.
 */
package com.belmelio.app.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.login.SocialLoginActivity;

import unnamed.NewOnBoardActivity_GeneratedInjector;

public abstract class Hilt_NewOnBoardActivity extends SocialLoginActivity {
  public boolean injected = false;

  public Hilt_NewOnBoardActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() is not declared in this class; its result must implement
      // NewOnBoardActivity_GeneratedInjector, or this cast throws ClassCastException.
      NewOnBoardActivity_GeneratedInjector injector = (NewOnBoardActivity_GeneratedInjector) generatedComponent();
      NewOnBoardActivity activity = (NewOnBoardActivity) this;
      // The injector takes no argument; the cast above still checks the type.
      injector.injectNewOnBoardActivity();
    }
  }
}
