package com.belmelio.app.ui.gc.purchase;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.GcPurchaseHistoryContextListener;
import unnamed.gmzcEtxTGu;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;

/**
 * Base activity that builds its component lazily and injects through a listener registered at
 * construction.
 */
public abstract class Hilt_GcPurchaseHistoryActivity extends BaseActivity implements ms1 {
  /**
   * volatile so the unsynchronized first null check never sees a half-built manager.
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
   * Registering here, before any lifecycle callback, guarantees the listener runs when the context
   * first becomes available.
   */
  public Hilt_GcPurchaseHistoryActivity() {
    addOnContextAvailableListener(new GcPurchaseHistoryContextListener(this));
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    return in0.yUlEn2vg80(this, super.getDefaultViewModelProviderFactory());
  }
}
