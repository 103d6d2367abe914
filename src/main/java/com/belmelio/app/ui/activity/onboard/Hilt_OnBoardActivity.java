/*
 * Injects the onboarding screen once, from a listener the constructor registers that fires when
 * the activity's context becomes available. The onBoardInjected flag is set before injecting, so
 * later calls to inject() do nothing.
 */
package com.belmelio.app.ui.activity.onboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.login.SocialLoginActivity;

import unnamed.OnBoardComponent;

public abstract class Hilt_OnBoardActivity extends SocialLoginActivity {

  public boolean onBoardInjected = false;

  public Hilt_OnBoardActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This final override replaces the inherited inject() for this screen and everything below it.
   */
  @Override
  public final void inject() {
    if (!onBoardInjected) {
      onBoardInjected = true;
      OnBoardComponent component = (OnBoardComponent) generatedComponent();
      OnBoardActivity activity = (OnBoardActivity) this;
      component.injectOnBoardActivity();
    }
  }
}
