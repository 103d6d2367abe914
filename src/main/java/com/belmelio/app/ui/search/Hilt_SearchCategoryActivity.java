package com.belmelio.app.ui.search;

import unnamed.SearchCategoryContextListener;
import unnamed.SearchCategoryListener;

public abstract class Hilt_SearchCategoryActivity extends SearchBaseActivity {
  public boolean injected = false;

  public Hilt_SearchCategoryActivity() {
    super();
    // This listener is added after the base constructor has already added the base class's
    // listener.
    addOnContextAvailableListener(new SearchCategoryContextListener(this));
  }

  @Override
  public final void inject() {
    // This field hides SearchBaseActivity's flag, so this level injects at most once,
    // independently of the base.
    if (!injected) {
      injected = true;
      ((SearchCategoryListener) getComponent()).onCategorySelected((SearchCategoryActivity) this);
    }
  }
}
