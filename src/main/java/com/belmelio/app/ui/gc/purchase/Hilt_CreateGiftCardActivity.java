/*
 * Hooks CreateGiftCardActivity into Hilt on top of BaseActivity. An ActivityComponentManager is
 * created lazily on first use and shared by generatedComponent and componentManager. The
 * constructor registers CreateGiftCardContextListener to run when the activity's context becomes
 * available, and getDefaultViewModelProviderFactory routes ViewModel creation through Hilt.
 */
package com.belmelio.app.ui.gc.purchase;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.CreateGiftCardContextListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CreateGiftCardActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Written under componentLock but read without it on the fast path, which is why it is volatile.
   */
  public volatile ActivityComponentManager generatedComponentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the component manager is created only once.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.generatedComponentManager.generatedComponent();
  }

  public Hilt_CreateGiftCardActivity() {
    // Registered in the constructor so it is in place before the activity's context becomes
    // available.
    addOnContextAvailableListener(new CreateGiftCardContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first call creates the manager.
    generatedComponent();
    return this.generatedComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
