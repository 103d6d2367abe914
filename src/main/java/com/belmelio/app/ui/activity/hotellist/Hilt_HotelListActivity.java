package com.belmelio.app.ui.activity.hotellist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belmelio.app.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.HotelListActivity_GeneratedInjector;
import unnamed.HotelListInjector;

/**
 * Hilt base of HotelListActivity: builds the activity component on first use and injects the screen once,
 * when its context becomes available.
 */
public abstract class Hilt_HotelListActivity extends BaseActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile is required for the double-checked locking in componentManager(): without it, another
   * thread could see a non-null manager that is not fully constructed.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HotelListActivity() {
    addOnContextAvailableListener(new HotelListInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HotelListActivity_GeneratedInjector) generatedComponent()).injectHotelListActivity((HotelListActivity) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory so that ViewModels for this activity are created
    // through its component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
