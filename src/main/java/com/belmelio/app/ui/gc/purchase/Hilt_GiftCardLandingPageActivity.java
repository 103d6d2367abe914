package com.belmelio.app.ui.gc.purchase;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.GiftCardInjector;
import unnamed.gmzcEtxTGu;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;

/**
 * Base activity that creates its component on first request and injects through a
 * context-available listener.
 */
public abstract class Hilt_GiftCardLandingPageActivity extends BaseActivity implements ms1 {
  /**
   * volatile so the lock-free first check sees a completely constructed manager.
   */
  public volatile gmzcEtxTGu generatedComponentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object OHkyJggVkZ() {
    // Double-checked locking so the component manager is created only once.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new gmzcEtxTGu(this);
        }
      }
    }
    return this.generatedComponentManager.OHkyJggVkZ();
  }

  /**
   * Added during construction so the listener exists before the context first becomes available.
   */
  public Hilt_GiftCardLandingPageActivity() {
    addOnContextAvailableListener(new GiftCardInjector(this));
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    return in0.yUlEn2vg80(this, super.getDefaultViewModelProviderFactory());
  }
}
