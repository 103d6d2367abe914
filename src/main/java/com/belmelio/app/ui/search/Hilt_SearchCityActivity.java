package com.belmelio.app.ui.search;

import unnamed.SearchCityAttachCallback;

public abstract class Hilt_SearchCityActivity extends SearchBaseActivity {
  public boolean injected = false;

  public Hilt_SearchCityActivity() {
    super();
    // The base's context-available listener calls inject(), which reaches this level.
    addOnContextAvailableListener(new SearchCityAttachCallback(this));
  }

  @Override
  public final void inject() {
    // This field hides SearchBaseActivity's flag, so this level injects at most once,
    // independently of the base.
    if (!injected) {
      injected = true;
      // The screen has no injected fields of its own; the base's are injected by SearchBaseActivity's
      // level.
      super.inject();
    }
  }
}
