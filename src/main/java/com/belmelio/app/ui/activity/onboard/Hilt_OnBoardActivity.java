package com.belmelio.app.ui.activity.onboard;

import com.belmelio.app.ui.activity.login.SocialLoginActivity;

import unnamed.OnBoardComponent;
import unnamed.OnBoardContextListener;

public abstract class Hilt_OnBoardActivity extends SocialLoginActivity {

  public boolean onBoardInjected = false;

  public Hilt_OnBoardActivity() {
    addOnContextAvailableListener(new OnBoardContextListener(this));
  }

  @Override
  public final void inject() {
    // The flag makes injection run at most once per instance, however often inject() is called.
    if (!onBoardInjected) {
      onBoardInjected = true;
      OnBoardComponent component = (OnBoardComponent) get();
      OnBoardActivity activity = (OnBoardActivity) this;
      component.injectOnBoardActivity();
    }
  }
}
