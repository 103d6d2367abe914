package com.belmelio.app.ui.activity.newHotelList.view;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.HotelListContextListener;
import unnamed.Supplier;
import unnamed.ViewModelFactory2;

public abstract class Hilt_NewHotelListActivity extends BaseActivity implements Supplier {

  /**
   * Volatile is required for the double-checked locking in get(): without it, another thread could
   * see a non-null manager that is not fully constructed.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_NewHotelListActivity() {
    addOnContextAvailableListener(new HotelListContextListener(this));
  }

  @Override
  public final Object get() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.get();
  }

  @Override
  public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory so that ViewModels for this activity are created
    // through its component.
    return DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }
}
