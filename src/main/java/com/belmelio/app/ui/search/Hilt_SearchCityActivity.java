package com.belmelio.app.ui.search;

import unnamed.CitySelectionCallback;
import unnamed.SearchCityAttachCallback;

public abstract class Hilt_SearchCityActivity extends SearchBaseActivity {
  public boolean injected = false;

  public Hilt_SearchCityActivity() {
    super();
    // This listener is added after the base constructor has already added the base class's
    // listener.
    addOnContextAvailableListener(new SearchCityAttachCallback(this));
  }

  @Override
  public final void inject() {
    // This field hides SearchBaseActivity's flag, so this level injects at most once,
    // independently of the base.
    if (!injected) {
      injected = true;
      ((CitySelectionCallback) getComponent()).onCitySelected((SearchCityActivity) this);
    }
  }
}
