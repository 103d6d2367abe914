package com.belmelio.app.ui.gc.purchase;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.CreateGiftCardContextListener;
import unnamed.gmzcEtxTGu;
import unnamed.in0;
import unnamed.ms1;
import unnamed.r18;

/**
 * Base activity that builds its component lazily and injects through a listener registered in the
 * constructor.
 */
public abstract class Hilt_CreateGiftCardActivity extends BaseActivity implements ms1 {
  /**
   * volatile so the unsynchronized first null check never sees a partly constructed manager.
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
   * Registering before any lifecycle call ensures the listener fires when the context first
   * becomes available.
   */
  public Hilt_CreateGiftCardActivity() {
    addOnContextAvailableListener(new CreateGiftCardContextListener(this));
  }

  @Override
  public final r18.vZAIUmffYj getDefaultViewModelProviderFactory() {
    return in0.yUlEn2vg80(this, super.getDefaultViewModelProviderFactory());
  }
}
