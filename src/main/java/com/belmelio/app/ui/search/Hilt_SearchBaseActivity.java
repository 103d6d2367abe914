package com.belmelio.app.ui.search;

import com.belmelio.app.ui.activity.RdBaseActivity;


public abstract class Hilt_SearchBaseActivity extends RdBaseActivity {
  public boolean injected = false;

  public Hilt_SearchBaseActivity() {
    super();
    // Hilt_RdBaseActivity's context-available listener calls inject(), which reaches this level.
  }

  @Override
  public void inject() {
    // Not final, so subclasses override it. The guard makes repeated calls a no-op for this level.
    if (!injected) {
      injected = true;
      // SearchBaseActivity has no injected fields of its own; the base's are injected as for
      // RdBaseActivity.
      super.inject();
    }
  }
}
