package com.belmelio.app.ui.search;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.SearchActivityCallback;
import unnamed.SearchBaseContextListener;

public abstract class Hilt_SearchBaseActivity extends RdBaseActivity {
  public boolean injected = false;

  public Hilt_SearchBaseActivity() {
    super();
    // Added in the constructor so the listener exists before the context-available callbacks are
    // dispatched.
    addOnContextAvailableListener(new SearchBaseContextListener(this));
  }

  @Override
  public void inject() {
    // Not final, so subclasses override it. The guard makes repeated calls a no-op for this level.
    if (!injected) {
      injected = true;
      ((SearchActivityCallback) getComponent()).onSearchActivityAttached((SearchBaseActivity) this);
    }
  }
}
