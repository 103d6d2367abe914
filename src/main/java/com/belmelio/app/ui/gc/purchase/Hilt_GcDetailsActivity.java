package com.belmelio.app.ui.gc.purchase;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.GcDetailsInjector;
import unnamed.gmzcEtxTGu;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;

/**
 * Base activity that creates its component on first request and injects via a context-available
 * listener.
 */
public abstract class Hilt_GcDetailsActivity extends BaseActivity implements ms1 {
  /**
   * volatile so the lock-free first check sees a fully constructed manager.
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
   * Added in the constructor so the listener is in place before the context first becomes
   * available.
   */
  public Hilt_GcDetailsActivity() {
    addOnContextAvailableListener(new GcDetailsInjector(this));
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    return in0.yUlEn2vg80(this, super.getDefaultViewModelProviderFactory());
  }
}
