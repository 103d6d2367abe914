package com.belmelio.app.ui.activity.help;

import com.belmelio.app.ui.activity.BaseActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ModifyBookingInfoActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Holder of this activity's component, created lazily.
   */
  public volatile ActivityComponentManager componentManager;


  /** Provides a lock for the component manager to be initialized lazily in a thread-safe way. */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ModifyBookingInfoActivity() {
    // The activity has no fields of its own to inject, so no context listener is registered.
  }


  /**
   * Lazily gets the component for this activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets this unlocked read see a fully built holder. The second check inside
    // the lock stops two threads from each creating a holder.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
