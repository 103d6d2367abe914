/*
 * Base activity that sets up Hilt injection. Construction registers a LongStayListActivityInjector
 * as a context-available listener, and all component lookups share one ActivityComponentManager
 * that is built lazily and at most once.
 */
package com.belmelio.app.longstay.view.activity;

import com.belmelio.app.ui.activity.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.LongStayListActivityInjector;

public abstract class Hilt_LongStayListActivity extends BaseActivity implements GeneratedComponentManagerHolder {
      public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_LongStayListActivity() {
        addOnContextAvailableListener(new LongStayListActivityInjector(this));
    }

    @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

    @Override
      public final ActivityComponentManager componentManager() {
        // The unlocked check is for speed and the locked recheck is for correctness: without the
        // recheck, two threads passing the first test together would each create a manager and one
        // would be lost.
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
            // Hilt's activity factory receives the parent's default factory.
            return DefaultViewModelFactories.getActivityFactory(
                    this, super.getDefaultViewModelProviderFactory());
        }
}
