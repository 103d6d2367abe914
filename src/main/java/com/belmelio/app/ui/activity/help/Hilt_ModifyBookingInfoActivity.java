package com.belmelio.app.ui.activity.help;

import com.belmelio.app.ui.activity.BaseActivity;

import unnamed.ActivityComponentHolder;
import unnamed.ComponentSupplier;
import unnamed.ContextListener;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory2;

public abstract class Hilt_ModifyBookingInfoActivity extends BaseActivity
    implements ComponentSupplier {

  /**
   * Holder of this activity's component, created lazily.
   */
  public volatile ActivityComponentHolder componentManager;


  /** Provides a lock for the component manager to be initialized lazily in a thread-safe way. */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ModifyBookingInfoActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new ContextListener(this));
  }


  /**
   * Lazily gets the component for this activity.
   */
  @Override
  public final Object getComponent() {
    // The volatile field lets this unlocked read see a fully built holder. The second check inside
    // the lock stops two threads from each creating a holder.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentHolder(this);
        }
      }
    }
    return componentManager.getComponent();
  }


  @Override
  public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.withHiltFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
