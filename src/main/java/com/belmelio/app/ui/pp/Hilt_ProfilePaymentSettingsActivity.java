package com.belmelio.app.ui.pp;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.ProfilePaymentSettingsActivityContextListener;
import unnamed.gmzcEtxTGu;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;

/**
 * Unlike the fragment bases, this builds a gmzcEtxTGu component manager and keeps no context
 * wrapper.
 */
public abstract class Hilt_ProfilePaymentSettingsActivity extends BaseActivity implements ms1 {
  /**
   * Volatile so the double-checked creation below publishes a fully built manager.
   */
  public volatile gmzcEtxTGu componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ProfilePaymentSettingsActivity() {
    addOnContextAvailableListener(new ProfilePaymentSettingsActivityContextListener(this));
  }

  @Override
  public final Object OHkyJggVkZ() {
    // Double-checked locking so the component manager is created only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built with this activity, at most once.
          componentManager = new gmzcEtxTGu(this);
        }
      }
    }
    return componentManager.OHkyJggVkZ();
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    // Uses in0.yUlEn2vg80, not the vZAIUmffYj variant the fragment bases call, and passes the
    // superclass's default factory.
    return in0.yUlEn2vg80(
            this, super.getDefaultViewModelProviderFactory());
  }
}
