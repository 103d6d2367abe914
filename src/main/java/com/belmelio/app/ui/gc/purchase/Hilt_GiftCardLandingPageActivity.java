/*
 * Hooks GiftCardLandingPageActivity into Hilt on top of BaseActivity. The ActivityComponentManager
 * is created on first request, with double-checked locking, and both component accessors go
 * through generatedComponent. The constructor attaches GiftCardInjector as a listener for when the
 * context becomes available. getDefaultViewModelProviderFactory hands back the default factory
 * wrapped for Hilt.
 */
package com.belmelio.app.ui.gc.purchase;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.GiftCardInjector;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GiftCardLandingPageActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager generatedComponentManager;
  /**
   * Dedicated lock used only around creating the manager, separate from the activity's own
   * monitor.
   */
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

  public Hilt_GiftCardLandingPageActivity() {
    addOnContextAvailableListener(new GiftCardInjector(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first call creates the manager.
    generatedComponent();
    return this.generatedComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels created for this activity can receive Hilt-provided
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
