/*
 * Creates one ActivityComponentManager lazily and sends view-model creation through Hilt's
 * activity factory, so the screen's view models can get injected dependencies.
 */
package com.belmelio.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.MainActivityInjector;

/**
 * Hilt's base of MainActivity: the activity component comes from componentManager, and
 * MainActivityInjector injects the activity once, when its context becomes available.
 */
public abstract class Hilt_MainActivity extends MainBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_MainActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new MainActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first unlocked check skips the lock once the manager exists. Because the field is
    // volatile, a manager built by one thread is seen by the others. The second check, inside the
    // lock, stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build the view models it knows with their
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
