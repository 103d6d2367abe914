package com.belmelio.app.ui.hd.framework.presentation.hoteldetail;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.ContextAvailableListener;
import unnamed.HdActivityInjector;

public abstract class Hilt_HdActivity extends RdBaseActivity {
  public boolean injected = false;

  /**
   * Registered in the constructor so the listener is in place before any context becomes
   * available.
   */
  public Hilt_HdActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  /**
   * Lazily injects the {@link HdActivity}.
   */
  @Override
  public final void inject() {
    // The flag makes repeat calls a no-op, so injection runs at most once.
    if (!injected) {
      injected = true;
      ((HdActivityInjector) getComponent()).inject((HdActivity) this);
    }
  }
}
